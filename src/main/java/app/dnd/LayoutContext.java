package app.dnd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/** The drop helper of an editor: its drag feedback is a cross at the point the drag aims at. */
class LayoutContext {
  EventListenerBase createDragFeedback() { return new Cross(); }

  void updateDragFeedback(EditorView view, double x, double y, EventListenerBase feedback) {
    ((Cross) feedback).at = new Point2D.Double(x, y);
  }

  /** The feedback is always shown. */
  boolean isActive() { return true; }

  private static final class Cross implements EventListenerBase {
    static final int R = 6;
    Point2D.Double at;

    public void paint(Graphics2D g) {
      if (at == null) return;
      g.setColor(Color.BLUE);
      g.draw(new Line2D.Double(at.x - R, at.y, at.x + R, at.y));
      g.draw(new Line2D.Double(at.x, at.y - R, at.x, at.y + R));
    }

    public Rectangle getBounds() {
      return at == null ? new Rectangle() : new Rectangle((int) at.x - R, (int) at.y - R, 2 * R + 1, 2 * R + 1);
    }
  }
}
