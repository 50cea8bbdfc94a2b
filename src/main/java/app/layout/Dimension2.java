package app.layout;

/** A box (see app.geometry.Rect). */
public class Dimension2 extends app.geometry.Rect {
  public Dimension2(double x, double y, double width, double height) { super(x, y, width, height); }
}
