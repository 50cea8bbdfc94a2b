package app.core;

/** A point (see app.geom.Offset). */
public class Offset extends app.geom.Offset {
  public Offset(double x, double y) { super(x, y); }
}
