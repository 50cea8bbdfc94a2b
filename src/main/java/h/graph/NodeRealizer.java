package h.graph;

/** The one concrete edge class. */
public class NodeRealizer extends Edge {
  public NodeRealizer(app.graph.Node source, app.graph.Node target) { super(source, target); }
}
