/*
 * Lets keys navigate an OverviewPanel's view: the arrow keys pan by half the visible canvas and
 * the keypad plus and minus keys zoom. All of these act only while the panel's
 * "Overview.AllowKeyboardNavigation" client property is Boolean.TRUE.
 */
package app.dnd;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

/**
 * Handles keyboard navigation for an {@link OverviewPanel}
 * that has been activated for keyboard navigation.
 *
 */
class OverviewKeyListener implements KeyListener {
  private final OverviewPanel panel;

  OverviewKeyListener(final OverviewPanel panel) {
    super();
    this.panel = panel;
  }

  /**
   * Only keyPressed acts; typed and released events are ignored.
   */
  @Override
  public void keyTyped(final KeyEvent keyEvent) {
  }

  @Override
  public void keyReleased(final KeyEvent keyEvent) {
  }

  public void keyPressed(final KeyEvent keyEvent) {
    final boolean flag = Graph2DView.branchFlag;
    // Any other property value, including null or Boolean.FALSE, disables every key.
    if (!Boolean.TRUE.equals(this.panel.getClientProperty("Overview.AllowKeyboardNavigation"))) {
      return;
    }
    down: {
      up: {
        right: {
          left: {
            // The arrow keys jump to the pan blocks named by the labels; VK_ADD and VK_SUBTRACT zoom
            // by the same factor, so one of each cancels out.
            switch (keyEvent.getKeyCode()) {
              case KeyEvent.VK_LEFT:
                break left;
              case KeyEvent.VK_UP:
                break up;
              case KeyEvent.VK_RIGHT:
                break right;
              case KeyEvent.VK_DOWN:
                break down;
              case KeyEvent.VK_ADD:
                break;
              case KeyEvent.VK_SUBTRACT:
                // Dividing by 1.25 turns zoom 1.0 into 0.8, and VK_ADD turns 1.0 into 1.25;
                // updateView is called after each change.
                this.panel.view.setZoom(this.panel.view.getZoom() / 1.25);
                this.panel.view.updateView();
                if (flag) {
                  break;
                }
                return;
              default:
                return;
            }
            // zoom in
            this.panel.view.setZoom(this.panel.view.getZoom() * 1.25);
            this.panel.view.updateView();
            if (!flag) {
              return;
            }
          }
          // move left
          final Point2D center = this.panel.view.getCenter();
          // The step is half the canvas width converted to world units by dividing by the zoom, so
          // an 800 pixel canvas at zoom 2 moves the center by 200 units.
          this.panel.panTo(center.getX() - this.panel.view.getCanvasComponent().getWidth() * 0.5 / this.panel.view.getZoom(), center.getY(), 0.5);
          if (!flag) {
            return;
          }
        }
        // move right
        final Point2D center = this.panel.view.getCenter();
        this.panel.panTo(center.getX() + this.panel.view.getCanvasComponent().getWidth() * 0.5 / this.panel.view.getZoom(), center.getY(), 0.5);
        if (!flag) {
          return;
        }
      }
      // move up
      final Point2D center = this.panel.view.getCenter();
      // Vertical moves use half the canvas height in the same way, with a smaller y for up.
      this.panel.panTo(center.getX(), center.getY() - this.panel.view.getCanvasComponent().getHeight() * 0.5 / this.panel.view.getZoom(), 0.5);
      if (!flag) {
        return;
      }
    }
    // move down
    final Point2D center = this.panel.view.getCenter();
    this.panel.panTo(center.getX(), center.getY() + this.panel.view.getCanvasComponent().getHeight() * 0.5 / this.panel.view.getZoom(), 0.5);
  }
}
