package app.dnd;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

/**
 * Provides automatic scrolling for the view when the mouse is dragged
 * near the view's edges. A timer triggers the scrolling action while
 * the mouse stays inside the autoscroll insets.
 *
 */
public class AutoscrollController extends InputMode {

  /* The actual timer */
  private Timer autoscrollTimer;

  /* The action that is invoked by autoscrollTimer. */
  private AutoscrollAction autoscrollAction;

  /* Indicates if autoscrolling is enabled. */
  private static boolean autoscrollEnabled = false;

  /**
   * Instantiates a new <code>AutoscrollController</code>.
   */
  public AutoscrollController() {
    super();
    setModeFlag(false);
    this.autoscrollAction = new AutoscrollAction(this);
  }

  /**
   * Returns the Autoscroll linking element of this mode.
   */
  Autoscroll getAutoscroll() {
    // Throws ClassCastException if the canvas component does not implement Autoscroll.
    return (Autoscroll) view.getCanvasComponent();
  }

  /**
   * Releases internal resources and references.
   */
  public void release() {
    // After release the action is null, so any later scheduleAutoscroll call returns at once.
    if (this.view != null) {
      this.view = null;
      this.autoscrollAction = null;
    }
    if (this.autoscrollTimer != null) {
      this.autoscrollTimer.stop();
      this.autoscrollTimer = null;
    }
  }

  /**
   * Schedules an autoscroll action, or stops it if both distances are zero.
   * @param dx the horizontal scroll distance.
   * @param dy the vertical scroll distance.
   * @param event the triggering mouse event.
   */
  public void scheduleAutoscroll(final int dx, final int dy, final MouseEvent event) {
    if (this.autoscrollAction == null) {
      return;
    }
    final boolean moving = dx != 0 || dy != 0;
    this.autoscrollAction.dx = dx;
    this.autoscrollAction.dy = dy;
    this.autoscrollAction.event = event;
    if (moving) {
      if (this.autoscrollTimer == null) {
        // The timer fires first after 200 ms and then every 100 ms. Coalescing is off, so queued
        // ticks are not merged into one.
        this.autoscrollTimer = new Timer(100, this.autoscrollAction);
        this.autoscrollTimer.setCoalesce(false);
        this.autoscrollTimer.setInitialDelay(200);
      }
      // A running timer is left alone. Only the action's dx, dy and event are updated, so speed
      // changes without a new initial delay.
      if (this.autoscrollTimer.isRunning()) {
        return;
      }
      this.autoscrollTimer.restart();
      if (!Graph2DView.branchFlag) {
        return;
      }
    }
    // Zero distances on both axes stop scrolling but keep the timer for reuse.
    if (this.autoscrollTimer != null && this.autoscrollTimer.isRunning()) {
      this.autoscrollTimer.stop();
    }
  }

  public void mouseExited(final MouseEvent mouseEvent) {
    // Every mouse event other than a drag stops autoscrolling.
    this.scheduleAutoscroll(0, 0, null);
  }

  public void mouseClicked(final MouseEvent mouseEvent) {
    this.scheduleAutoscroll(0, 0, null);
  }

  public void mousePressed(final MouseEvent mouseEvent) {
    this.scheduleAutoscroll(0, 0, null);
  }

  public void mouseReleased(final MouseEvent mouseEvent) {
    this.scheduleAutoscroll(0, 0, null);
  }

  public void mouseDragged(final MouseEvent mouseEvent) {
    final boolean flag = Graph2DView.branchFlag;
    final int x = mouseEvent.getX();
    final int y = mouseEvent.getY();
    final Dimension size = this.view.getCanvasSize();
    int dx = 0;
    int dy = 0;
    final Insets autoscrollInsets = this.getAutoscroll().getAutoscrollInsets();
    horizontal: {
      // The distance is negative inside the left or top inset and positive past the right or
      // bottom. With 20-pixel insets and width 500, x = 490 gives dx = 10. Left is checked before
      // right.
      if (x < autoscrollInsets.left) {
        dx = x - autoscrollInsets.left;
        if (!flag) {
          break horizontal;
        }
      }
      if (x > size.width - autoscrollInsets.right) {
        dx = x - (size.width - autoscrollInsets.right);
      }
    }
    if (y < autoscrollInsets.top) {
      dy = y - autoscrollInsets.top;
      if (!flag) {
        this.scheduleAutoscroll(dx, dy, mouseEvent);
        return;
      }
    }
    if (y > size.height - autoscrollInsets.bottom) {
      dy = y - (size.height - autoscrollInsets.bottom);
    }
    this.scheduleAutoscroll(dx, dy, mouseEvent);
  }

  /**
   * Indicates global autoscroll enablement.
   * @see #setAutoscrollEnabled(boolean)
   */
  static boolean isAutoscrollEnabled() {
    // This flag is static, so it is shared by all instances.
    return AutoscrollController.autoscrollEnabled;
  }

  /**
   * Sets global autoscroll enablement.
   * @param b the new value indicating global autoscroll enablement
   * @return the new value
   */
  static boolean setAutoscrollEnabled(final boolean b) {
    AutoscrollController.autoscrollEnabled = b;
    return b;
  }
}
