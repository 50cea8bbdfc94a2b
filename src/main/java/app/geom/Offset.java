package app.geom;

/** A point (fields x, y). */
public class Offset {
  public final double x, y;

  public Offset(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
