package app.dnd;

/** Maps the nodes and edges of a graph to those of its working copy (through a Mapping) and back. */
final class GraphMapping {
  final Graph2D graph, workingGraph;
  private final h.util.Mapping mapping;

  GraphMapping(Graph2D graph, h.util.Mapping mapping, Graph2D workingGraph) {
    this.graph = graph;
    this.mapping = mapping;
    this.workingGraph = workingGraph;
  }

  h.graph.Node toLocal(h.graph.Node n) { return (h.graph.Node) mapping.copyOf(n); }

  h.graph.Node toGlobal(h.graph.Node n) { return (h.graph.Node) mapping.originalOf(n); }

  h.graph.NodeRealizer toLocal(h.graph.NodeRealizer e) { return (h.graph.NodeRealizer) mapping.copyOf(e); }

  h.graph.NodeRealizer toGlobal(h.graph.NodeRealizer e) { return (h.graph.NodeRealizer) mapping.originalOf(e); }

  /** Copies the nodes and edges that have no copy yet into the working graph, and every node's box. */
  void update() {
    for (app.graph.NodeCursor c = graph.nodes(); c.isValid(); c.advance()) {
      if (toLocal(c.node()) == null) mapping.put(c.node(), mapping.copyNode(workingGraph, c.node()));
      Geometry from = graph.getRealizer(c.node()), to = workingGraph.getRealizer(toLocal(c.node()));
      to.setLocation(from.x, from.y);
      to.setSize(from.width, from.height);
    }
    for (h.graph.EdgeCursor c = graph.edges(); c.isValid(); c.advance()) {
      h.graph.NodeRealizer e = c.edge();
      if (toLocal(e) == null) mapping.put(e, mapping.copyEdge(workingGraph, toLocal(e.source()), toLocal(e.target()), e));
    }
  }
}
