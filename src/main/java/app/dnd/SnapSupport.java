package app.dnd;

import app.geom.Offset;
import app.geometry.Rect;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Set;

/**
 * Snapping of a drop: the dragged box moves with the pointer, and its corner snaps to a grid of
 * GRID world units. It is its own indicator, outlining the snapped box in the view it is attached to.
 */
class SnapSupport implements EventListenerBase {
  static final double GRID = 20;
  private EditorView view;
  private Offset start;
  private Rect box;
  private Rectangle2D.Double snapped;

  EventListenerBase getIndicator() { return this; }

  void attach(EditorView view) {
    this.view = view;
    view.addListener(this);
  }

  /** Starts a group: the dragged items' box when the pointer was at start. */
  void group(Offset start, List<?> nodes, List<?> edges, Set<?> fixed, Rect box) {
    this.start = start;
    this.box = box;
    snapPoint(start);
  }

  /** The pointer position that puts the group's box onto the grid nearest to where p puts it. */
  Offset snapPoint(Offset p) {
    if (box == null) return p;
    double x = Math.round((box.getX() + p.x - start.x) / GRID) * GRID;
    double y = Math.round((box.getY() + p.y - start.y) / GRID) * GRID;
    snapped = new Rectangle2D.Double(x, y, box.getWidth(), box.getHeight());
    return new Offset(start.x + x - box.getX(), start.y + y - box.getY());
  }

  void clearGroup() {
    box = null;
    snapped = null;
    if (view != null) view.removeListener(this);
  }

  public void paint(Graphics2D g) {
    if (snapped == null) return;
    g.setColor(Color.GRAY);
    g.draw(snapped);
  }

  public Rectangle getBounds() { return snapped == null ? new Rectangle() : snapped.getBounds(); }
}
