package app.dnd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.Autoscroll;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The view: a canvas that draws its Graph2D at a zoom around a world centre, with the drawables
 * on top. View x = (world x - offset x) * zoom, where the offset is the world point at the
 * canvas' top left corner.
 */
public class EditorView extends JPanel implements ViewContext, ViewItem {
  private final Graph2D graph;
  private final Canvas canvas = new Canvas();
  private final GraphEditor editor = new GraphEditor();
  private final List<EventListenerBase> drawables = new ArrayList<>();
  private final List<Object> history = new ArrayList<>();
  private double zoom = 1, centerX, centerY;

  public EditorView(Graph2D graph) {
    super(new BorderLayout());
    this.graph = graph;
    add(canvas);
    graph.addItem(this);
    editor.install(this);
  }

  /** Whether drops onto this view snap to the grid. */
  public void setGrouping(boolean grouping) { editor.grouping = grouping; }

  public JComponent getCanvasComponent() { return canvas; }

  public Dimension getCanvasSize() { return canvas.getSize(); }

  public double getZoom() { return zoom; }

  /** Zooms around the centre. */
  public void setZoom(double zoom) { this.zoom = zoom; }

  public Point2D getCenter() { return new Point2D.Double(centerX, centerY); }

  public void setCenter(double x, double y) { centerX = x; centerY = y; }

  public Point2D getViewOffset() {
    return new Point2D.Double(centerX - canvas.getWidth() / 2.0 / zoom, centerY - canvas.getHeight() / 2.0 / zoom);
  }

  public double toWorldX(int x) { return getViewOffset().getX() + x / zoom; }

  public double toWorldY(int y) { return getViewOffset().getY() + y / zoom; }

  /** Fits the world area into the canvas, centred. */
  public void zoomToArea(double x, double y, double w, double h) {
    zoom = Math.min(canvas.getWidth() / w, canvas.getHeight() / h);
    setCenter(x + w / 2, y + h / 2);
  }

  /** Shows the point at the centre with the zoom; the flag changes nothing here. */
  public void zoomToPoint(double zoom, Point2D center, boolean b) {
    this.zoom = zoom;
    setCenter(center.getX(), center.getY());
  }

  /** Scrolls by screen pixels. */
  void scrollBy(int dx, int dy) {
    setCenter(centerX + dx / zoom, centerY + dy / zoom);
    updateView();
  }

  public void updateView() { canvas.repaint(); }

  public void update() { updateView(); }

  /** Zoom and centre change at once, so nothing is pending. */
  public void applyPending() { }

  public Cursor getViewCursor() { return canvas.getCursor(); }

  public void setViewCursor(Cursor cursor) { canvas.setCursor(cursor); }

  @Override
  public void setToolTipText(String text) { canvas.setToolTipText(text); }

  /** Adds a drawable, painted in world coordinates over the graph. */
  public void addListener(EventListenerBase p) {
    drawables.add(p);
    updateView();
  }

  public void removeListener(EventListenerBase p) {
    drawables.remove(p);
    updateView();
  }

  /** The world boxes (Rectangles) the drag drawables covered at the last flush, repainted at the next (see DragHandler). */
  public List<Object> getHistory() { return history; }

  public Graph2D getGraph2D() { return graph; }

  /** What lies at a world point: the topmost node there. */
  public HitInfo getHitInfo(double x, double y, int kinds, boolean firstOnly) {
    return new HitInfo(graph.nodeAt(x, y));
  }

  public static final class HitInfo {
    private final h.graph.Node node;

    HitInfo(h.graph.Node node) { this.node = node; }

    public h.graph.Node getHitNode() { return node; }
  }

  /** Draws the graph's edges and nodes through their realizers, then the drawables. */
  private final class Canvas extends JComponent implements Autoscroll {
    @Override
    protected void paintComponent(Graphics g0) {
      Graphics2D g = (Graphics2D) g0.create();
      g.setColor(Color.WHITE);
      g.fillRect(0, 0, getWidth(), getHeight());
      Point2D o = getViewOffset();
      g.scale(zoom, zoom);
      g.translate(-o.getX(), -o.getY());
      for (h.graph.EdgeCursor c = graph.edges(); c.isValid(); c.advance()) graph.getRealizer(c.edge()).paint(g);
      for (app.graph.NodeCursor c = graph.nodes(); c.isValid(); c.advance()) graph.getRealizer(c.node()).paint(g);
      for (EventListenerBase p : drawables) p.paint(g);
      g.dispose();
    }

    public Insets getAutoscrollInsets() { return new Insets(20, 20, 20, 20); }

    /** Scrolls by the distance of the point into the insets. */
    public void autoscroll(Point p) {
      Insets in = getAutoscrollInsets();
      int w = getWidth() - in.right, h = getHeight() - in.bottom;
      scrollBy(p.x < in.left ? p.x - in.left : Math.max(0, p.x - w), p.y < in.top ? p.y - in.top : Math.max(0, p.y - h));
    }
  }
}
