package app.dnd;

import h.util.GraphCopyFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a copy of the attached graph for an overview. Node and edge copies are made here (nodes keep
 * their box); the wrapped factory makes the copy graph.
 */
class OverviewModel {
  private final GraphCopyFactory factory;
  private Graph2D graph;
  h.graph.Graph overview;

  OverviewModel(GraphCopyFactory inner) { factory = new DelegatingFactory(this, inner); }

  void attach(Graph2D graph) { this.graph = graph; }

  void detach(Graph2D graph) { if (this.graph == graph) this.graph = null; }

  /** Copies the attached graph anew (no copy when none is attached). */
  void refresh() {
    overview = null;
    if (graph == null) return;
    h.graph.Graph copy = factory.createGraph();
    factory.preCopy(copy, graph);
    Map nodes = new HashMap(), edges = new HashMap();
    for (app.graph.NodeCursor c = graph.nodes(); c.ok(); c.next()) nodes.put(c.node(), factory.copyNode(copy, c.node()));
    for (h.graph.EdgeCursor c = graph.edges(); c.ok(); c.next()) {
      h.graph.Edge e = c.edge();
      edges.put(e, factory.copyEdge(copy, (h.graph.Node) nodes.get(e.source()), (h.graph.Node) nodes.get(e.target()), e));
    }
    factory.postCopy(copy, graph, nodes, edges);
    overview = copy;
  }

  h.graph.Node copyNode(h.graph.Graph g, h.graph.Node original) {
    h.graph.Node n = g.createNode();
    if (g instanceof Graph2D) {
      Graph2DView r = graph.getRealizer(original), c = ((Graph2D) g).getRealizer(n);
      c.setLocation(r.getX(), r.getY());
      c.setSize(r.getWidth(), r.getHeight());
    }
    return n;
  }

  h.graph.Edge copyEdge(h.graph.Graph g, h.graph.Node source, h.graph.Node target, h.graph.Edge original) {
    return g.createEdge(source, target);
  }
}
