/*
 * A node list that can be created empty or already holding one node.
 */
package h.graph;

public class NodeList extends app.graph.NodeList {
  public NodeList() {}

  public NodeList(app.graph.Node n) { add(n); }
}
