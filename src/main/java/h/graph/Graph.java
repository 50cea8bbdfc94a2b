/*
 * The graph type of the h.graph package, adding no members to app.graph.Graph.
 */
package h.graph;

public class Graph extends app.graph.Graph {
}
