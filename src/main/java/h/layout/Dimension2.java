package h.layout;

import java.awt.geom.Rectangle2D;

/** A node's box in a layout. */
public class Dimension2 extends Rectangle2D.Double {
  public Dimension2(double x, double y, double width, double height) { super(x, y, width, height); }
}
