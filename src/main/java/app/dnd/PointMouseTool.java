/*
 * Tool that converts view coordinates to world coordinates, asks a floating entry to map them into
 * its component's space, and re-dispatches the event there only when that mapping succeeds.
 */
package app.dnd;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

final class PointMouseTool extends MouseTool {
  private final FloatingEntry snapper;
  private final MouseRouter router;

  PointMouseTool(MouseRouter dispatcher,
                 FloatingEntry snapper, JComponent comp) {
    super(dispatcher, comp);
    router = dispatcher;
    this.snapper = snapper;
  }

  public void handleMouseAt(MouseEvent event, int id) {
    // calculate the bounds and the converted mouse coordinates
    Rectangle2D.Double frame = new Rectangle2D.Double();
    snapper.fillBounds(frame);
    // The router converts view to world coordinates; the snapper then maps these into the
    // component.
    double px = router.toWorldX(event.getX());
    double py = router.toWorldY(event.getY());

    Point point = new Point();
    if (snapper.toComponentPoint(getComponent(), px, py, point)) {
      // dispatch the event with the new coordinates
      super.dispatchMouse(getComponent(), event, point.x, point.y, id);
    }
  }

  /**
   * Shows the target component's own cursor.
   */
  public Cursor getToolCursor() {
    return getComponent().getCursor();
  }
}
