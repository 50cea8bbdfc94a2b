package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** A mark drawn beside a target box (see RegionPainter). */
interface Decoration {
  Rectangle computeBounds(Rectangle2D target);

  void paintBrackets(Graphics2D g, Rectangle2D target);
}
