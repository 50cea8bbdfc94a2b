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

  OverviewKeyListener(final OverviewPanel panel2D) {
    super();
    this.panel = panel2D;
  }

  @Override
  public void keyTyped(final KeyEvent keyEvent) {
  }

  @Override
  public void keyReleased(final KeyEvent keyEvent) {
  }

  public void keyPressed(final KeyEvent keyEvent) {
    final boolean flag = Graph2DView.branchFlag;
    // Navigation stays off unless the client property is exactly Boolean.TRUE.
    if (!Boolean.TRUE.equals(this.panel.getClientProperty("Overview.AllowKeyboardNavigation"))) {
      return;
    }
    down: {
      up: {
        right: {
          left: {
            // Codes 37 to 40 jump to the pan blocks named by the labels; 107 and 109 zoom by the
            // same factor, so one of each cancels out.
            switch (keyEvent.getKeyCode()) {
              case 37:
                break left;
              case 38:
                break up;
              case 39:
                break right;
              case 40:
                break down;
              case 107:
                break;
              case 109:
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
          // Pans by half the visible canvas in world units. A canvas 800 pixels wide at zoom 2
          // moves 200 units.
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
      // Vertical panning uses the canvas height instead of the width, by the same rule.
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
