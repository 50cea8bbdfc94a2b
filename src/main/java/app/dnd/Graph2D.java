package app.dnd;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The graph with realizers: each node has its box (Graph2DView), each edge its look (EdgeView). */
public class Graph2D extends h.graph.Graph {
  private final HashMap<app.graph.Node, Graph2DView> nodeViews = new HashMap<>();
  private final HashMap<app.graph.Edge, EdgeView> edgeViews = new HashMap<>();
  private final List<ViewItem> items = new ArrayList<>();
  private final Observer observer = new Observer() {
    public void changed(Graph2D graph) { for (ViewItem v : items) v.update(); }
  };
  private Editor editor;
  private DefaultNodeSupport nodeSupport = new DefaultNodeSupport();
  private DefaultEdgeSupport edgeSupport = new DefaultEdgeSupport();
  Object state;
  private int updates;
  private boolean changed;

  /** Told when the graph's look changed: the views showing the graph update. */
  public interface Observer {
    void changed(Graph2D graph);
  }

  public h.graph.Node createNode() { return createNode(nodeSupport.createRealizer()); }

  /** The support that makes the realizer of each new node. */
  public void installNodeSupport(DefaultNodeSupport s) { nodeSupport = s; }

  /** The support that makes the realizer of each new edge. */
  public void installEdgeSupport(DefaultEdgeSupport s) { edgeSupport = s; }

  public h.graph.Node createNode(Graph2DView r) {
    h.graph.Node n = super.createNode();
    r.owner = this;
    r.node = n;
    nodeViews.put(n, r);
    return n;
  }

  public h.graph.NodeRealizer createEdge(app.graph.Node source, app.graph.Node target) {
    h.graph.NodeRealizer e = super.createEdge(source, target);
    EdgeView v = edgeSupport.createRealizer();
    v.owner = this;
    v.edge = e;
    edgeViews.put(e, v);
    return e;
  }

  public Graph2DView getRealizer(app.graph.Node n) { return nodeViews.get(n); }

  public Graph2DView realizeNode(app.graph.Node n) { return getRealizer(n); }

  /** Removes all nodes (with their edges). */
  public void clear() { while (!isEmpty()) removeNode(nodes().node()); }

  public EdgeView getRealizer(app.graph.Edge e) { return edgeViews.get(e); }

  /** The box around all node realizers; empty (width -1) without nodes. */
  public Rectangle getBoundingBox() {
    Rectangle r = new Rectangle(0, 0, -1, -1);
    for (app.graph.NodeCursor c = nodes(); c.ok(); c.next()) getRealizer(c.node()).unionBounds(r);
    return r;
  }

  /** The topmost (last) node whose realizer contains (x, y), or null. */
  public h.graph.Node nodeAt(double x, double y) {
    h.graph.Node hit = null;
    for (app.graph.NodeCursor c = nodes(); c.ok(); c.next()) if (getRealizer(c.node()).contains(x, y)) hit = c.node();
    return hit;
  }

  public Geometry geometryOf(app.graph.Node n) { return getRealizer(n); }

  public ViewState viewOf(app.graph.NodeRealizer e) { return getRealizer(e); }

  /** Whether the realizer belongs to a node of this graph. */
  public boolean contains(ShapeItem r) { return r.owner == this && contains(r.node); }

  public Observer getObserver() { return observer; }

  /** Tells the observer that the graph changed; inside an update, once at its end. */
  public void refresh() {
    if (updates > 0) changed = true;
    else observer.changed(this);
  }

  public void beginUpdate() { updates++; }

  public void endUpdate() {
    if (--updates == 0 && changed) {
      changed = false;
      observer.changed(this);
    }
  }

  public Editor getEditor() { return editor; }

  public void setEditor(Editor editor) { this.editor = editor; }

  public void setState(Object state) { this.state = state; }

  /** The views showing this graph (see ViewItem). */
  public h.graph.Cursor items() { return new app.graph.ItemCursor(items); }

  void addItem(ViewItem view) { items.add(view); }
}
