package app.graph;

/** The edge as most of the code names it. */
public class NodeRealizer extends Edge {
  protected NodeRealizer(Node source, Node target) { super(source, target); }

  public h.graph.Node getSource() { return source(); }

  public h.graph.Node getTarget() { return target(); }
}
