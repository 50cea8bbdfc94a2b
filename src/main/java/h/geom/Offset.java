package h.geom;

import java.awt.geom.Point2D;

/** A point (fields x, y). */
public class Offset extends Point2D.Double {
  public Offset(double x, double y) { super(x, y); }
}
