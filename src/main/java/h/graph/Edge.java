/*
 * The edge type of the h.graph package, using app.graph.NodeRealizer's source-and-target
 * constructor.
 */
package h.graph;

public class Edge extends app.graph.NodeRealizer {
  protected Edge(app.graph.Node source, app.graph.Node target) { super(source, target); }
}
