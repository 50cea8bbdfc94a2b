/*
 * Rectangle2D whose x, y, width and height are read from the wrapped Graph2DView on every call, so
 * it follows the node without copying.
 */
package app.dnd;

import java.awt.geom.Rectangle2D;

final class NodeBounds extends Rectangle2D {

  private final Graph2DView node;

  protected NodeBounds(final Graph2DView node) {
    this.node = node;
  }

  public Rectangle2D createIntersection(final Rectangle2D r) {
    return null;
  }

  public Rectangle2D createUnion(final Rectangle2D r) {
    return null;
  }

  public int outcode(final double x, final double y) {
    return 0;
  }

  /**
   * Ignored, since the geometry always comes from the node.
   */
  public void setRect(final double x, final double y, final double w, final double h) {}

  public double getHeight() {
    return node.getHeight();
  }

  public double getWidth() {
    return node.getWidth();
  }

  public double getX() {
    return node.getX();
  }

  public double getY() {
    return node.getY();
  }

  public boolean isEmpty() {
    return false;
  }

}
