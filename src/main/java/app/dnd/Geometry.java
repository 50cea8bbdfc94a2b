package app.dnd;

import java.awt.geom.Point2D;

/**
 * The node realizer: a node's box, its selection and the graph that owns it. ShapeItem,
 * Graph2DView and GenericNodeRealizer extend it.
 */
public class Geometry {
  public static boolean altFlow, breakLoops;

  double x, y, width = 30, height = 30;
  private boolean selected;
  Graph2D owner;
  app.graph.Node node;

  public double getX() { return x; }

  public double getY() { return y; }

  public double getWidth() { return width; }

  public double getHeight() { return height; }

  public double getCenterX() { return x + width / 2; }

  public double getCenterY() { return y + height / 2; }

  public void setLocation(double x, double y) { this.x = x; this.y = y; }

  public void setSize(double width, double height) { this.width = width; this.height = height; }

  public boolean contains(double px, double py) {
    return px >= x && px <= x + width && py >= y && py <= y + height;
  }

  /**
   * Where the line from the inner point (ix, iy) to the outer point (ox, oy) leaves the shape, found
   * by halving the line; false if the first point is not inside or the second not outside.
   */
  public boolean findIntersection(double ix, double iy, double ox, double oy, Point2D result) {
    if (!contains(ix, iy) || contains(ox, oy)) return false;
    for (int i = 0; i < 40; i++) {
      double mx = (ix + ox) / 2, my = (iy + oy) / 2;
      if (contains(mx, my)) { ix = mx; iy = my; } else { ox = mx; oy = my; }
    }
    result.setLocation((ix + ox) / 2, (iy + oy) / 2);
    return true;
  }

  public boolean isSelected() { return selected; }

  public void setSelected(boolean selected) { this.selected = selected; }

  public Graph2D getOwner() { return owner; }
}
