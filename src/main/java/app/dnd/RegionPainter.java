/*
 * Adapts a Decoration to Paintable for one fixed target box: paint and getBounds both hand that
 * box to the decoration, so the bounds come from its own computation.
 */
package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** Paints a decoration's brackets around a target box. */
class RegionPainter implements Paintable {
  private final Decoration decoration;
  private final Rectangle2D target;

  RegionPainter(Decoration decoration, Rectangle2D target) {
    this.decoration = decoration;
    this.target = target;
  }

  public void paint(Graphics2D g) { decoration.paintBrackets(g, target); }

  public Rectangle getBounds() { return decoration.computeBounds(target); }
}
