package app.dnd;

/** The node realizer as a shape (see Geometry). */
public class ShapeItem extends Geometry {
  public void setCenter(double cx, double cy) { setLocation(cx - width / 2, cy - height / 2); }
}
