package app.dnd;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Repaints the drawables of a drag: each flush repaints the world boxes they covered at the last
 * flush (kept in the view's history) and the ones they cover now.
 */
class DragHandler {
  private final EditorView view;
  private final List<EventListenerBase> items = new ArrayList<>();

  DragHandler(EditorView view) { this.view = view; }

  void add(EventListenerBase p) { items.add(p); }

  void flush() {
    List<Object> history = view.getHistory();
    for (Object r : history) repaint((Rectangle) r);
    history.clear();
    for (EventListenerBase p : items) {
      Rectangle r = p.getBounds();
      history.add(r);
      repaint(r);
    }
  }

  /** Repaints the canvas area of a world box, with a margin for strokes. */
  private void repaint(Rectangle r) {
    Point2D o = view.getViewOffset();
    double z = view.getZoom();
    view.getCanvasComponent().repaint((int) ((r.x - o.getX()) * z) - 2, (int) ((r.y - o.getY()) * z) - 2,
        (int) (r.width * z) + 5, (int) (r.height * z) + 5);
  }
}
