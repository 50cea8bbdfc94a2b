package app.dnd;

import java.util.HashMap;

/** The graph with realizers: each node has its box (Graph2DView), each edge its look (EdgeView). */
public class Graph2D extends h.graph.Graph {
  private final HashMap<app.graph.Node, Graph2DView> nodeViews = new HashMap<>();
  private final HashMap<app.graph.Edge, EdgeView> edgeViews = new HashMap<>();
  private Observer observer = g -> { };
  private Editor editor;
  Object state;

  /** Told when the graph's look changed. */
  public interface Observer {
    void changed(Graph2D graph);
  }

  public h.graph.Node createNode() { return createNode(new Graph2DView()); }

  public h.graph.Node createNode(Graph2DView r) {
    h.graph.Node n = super.createNode();
    r.owner = this;
    r.node = n;
    nodeViews.put(n, r);
    return n;
  }

  public h.graph.NodeRealizer createEdge(app.graph.Node source, app.graph.Node target) {
    h.graph.NodeRealizer e = super.createEdge(source, target);
    EdgeView v = new EdgeView();
    v.owner = this;
    v.edge = e;
    edgeViews.put(e, v);
    return e;
  }

  public Graph2DView getRealizer(app.graph.Node n) { return nodeViews.get(n); }

  public EdgeView getRealizer(app.graph.Edge e) { return edgeViews.get(e); }

  /** Whether the realizer belongs to a node of this graph. */
  public boolean contains(ShapeItem r) { return r.owner == this && contains(r.node); }

  public Observer getObserver() { return observer; }

  public void setObserver(Observer observer) { this.observer = observer; }

  public Editor getEditor() { return editor; }

  public void setEditor(Editor editor) { this.editor = editor; }

  public void setState(Object state) { this.state = state; }
}
