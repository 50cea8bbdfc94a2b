package app.dnd;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/** An arrowhead. Its shape has the tip at the origin and points along +x; it is filled or outlined. */
public final class Arrow {
  public static final Arrow NONE = new Arrow(null, false),
      PLAIN = new Arrow(path(true, 0, 0, -12, -6, -12, 6), true),
      OPEN = new Arrow(path(false, -10, -6, 0, 0, -10, 6), false),
      CROSS = new Arrow(cross(), false),
      LINE = new Arrow(path(false, 0, -6, 0, 6), false),
      DIAMOND = new Arrow(path(true, 0, 0, -12, -10, -24, 0, -12, 10), true);

  private final Shape shape;
  private final boolean filled;

  private Arrow(Shape shape, boolean filled) {
    this.shape = shape;
    this.filled = filled;
  }

  private static GeneralPath path(boolean close, double... xy) {
    GeneralPath p = new GeneralPath();
    p.moveTo(xy[0], xy[1]);
    for (int i = 2; i < xy.length; i += 2) p.lineTo(xy[i], xy[i + 1]);
    if (close) p.closePath();
    return p;
  }

  private static GeneralPath cross() {
    GeneralPath p = path(false, -12, -6, 0, 6);
    p.append(path(false, -12, 6, 0, -6), false);
    return p;
  }

  public Shape getShape() { return shape; }

  /** Draws the arrow placed by t (from arrow space to the graphics) in the current paint. */
  public void paint(Graphics2D g, AffineTransform t) {
    if (shape == null) return;
    Shape s = t.createTransformedShape(shape);
    if (filled) g.fill(s);
    else g.draw(s);
  }
}
