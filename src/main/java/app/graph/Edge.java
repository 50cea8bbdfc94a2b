package app.graph;

/** An edge between two nodes (every instance is an h.graph.NodeRealizer). */
public class Edge {
  Graph graph;
  Node source, target;
  private boolean ok;

  protected Edge(Node source, Node target) {
    this.source = source;
    this.target = target;
  }

  public h.graph.Node source() { return (h.graph.Node) source; }

  public h.graph.Node target() { return (h.graph.Node) target; }

  public boolean isSelfLoop() { return source == target; }

  public Graph getGraph() { return graph; }

  /** Whether a walk over the graph has already taken this edge. */
  public boolean ok() { return ok; }

  public void setOk(boolean ok) { this.ok = ok; }
}
