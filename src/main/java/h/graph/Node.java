/*
 * The node type of the h.graph package, which unlike app.graph.Node has a public constructor.
 */
package h.graph;

public class Node extends app.graph.Node {
  public Node() {}
}
