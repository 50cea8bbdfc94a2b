/*
 * Draws one dashed line, then puts back the stroke the caller had set.
 */
package app.dnd;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;

/** Draws dashed guide lines. */
final class LineDrawer {
  /**
   * One unit wide, with dashes of 4 on and 4 off starting at phase 0.
   */
  private static final Stroke DASHED = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] {4, 4}, 0);

  static void draw(Graphics2D g, double x1, double y1, double x2, double y2) {
    Stroke s = g.getStroke();
    g.setStroke(DASHED);
    g.draw(new Line2D.Double(x1, y1, x2, y2));
    g.setStroke(s);
  }
}
