/*
 * The box spans from the press point to the pointer; the feedback painter is added to the view on
 * press and removed on release, and the final box goes first to selectionBoxAction, then as a copy
 * to zoomToRectangle.
 */
package app.dnd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

/**
 * Drags a rectangle in the view (drawn while dragging); on release hands it, in world
 * coordinates, to selectionBoxAction and zoomToRectangle, with whether shift was down.
 */
public abstract class RubberBandMode extends InputMode {
  private double startX, startY;
  private boolean shift;
  private final Rectangle2D.Double box = new Rectangle2D.Double();
  private final Paintable feedback = new Paintable() {
    public void paint(Graphics2D g) {
      g.setColor(Color.BLUE);
      g.draw(box);
    }

    public Rectangle getBounds() { return box.getBounds(); }
  };

  protected abstract void selectionBoxAction(Rectangle rectangle, boolean shift);

  protected void zoomToRectangle(Rectangle2D.Double rectangle, boolean shift) { }

  public void mousePressedLeft(double x, double y) {
    startX = x;
    startY = y;
    box.setRect(x, y, 0, 0);
    view.addListener(feedback);
  }

  public void mouseDraggedLeft(double x, double y) {
    // Works for any drag direction: a drag from (10, 10) to (4, 2) gives x 4, y 2, width 6, height
    // 8.
    box.setFrameFromDiagonal(startX, startY, x, y);
    view.updateView();
  }

  /**
   * Stores the shift state before passing the event on, because mouseReleasedLeft receives only
   * coordinates.
   */
  public void mouseReleased(MouseEvent e) {
    shift = e.isShiftDown();
    super.mouseReleased(e);
  }

  public void mouseReleasedLeft(double x, double y) {
    box.setFrameFromDiagonal(startX, startY, x, y);
    view.removeListener(feedback);
    selectionBoxAction(box.getBounds(), shift);
    // A clone, so a rectangle kept by zoomToRectangle is not changed when the next drag reuses
    // box.
    zoomToRectangle((Rectangle2D.Double) box.clone(), shift);
  }
}
