/*
 * Wraps one graph copy factory so that node and edge copies are made by the outer overview model,
 * while graph creation and the pre- and post-copy hooks stay with the wrapped factory.
 */
package app.dnd;

import java.util.Map;

import h.graph.Edge;
import h.graph.Graph;
import h.graph.Node;
import h.util.GraphCopyFactory;

class DelegatingFactory implements GraphCopyFactory {
  private final GraphCopyFactory innerFactory;
  private final OverviewModel outer;

  DelegatingFactory(OverviewModel outer, GraphCopyFactory innerFactory) {
	this.outer = outer;
	this.innerFactory = innerFactory;
  }

  public Node copyNode(Graph graph, Node node) { return outer.copyNode(graph, node); }

  public Edge copyEdge(Graph graph, Node source, Node target, Edge edge) {
	return outer.copyEdge(graph, source, target, edge);
  }

  public Graph createGraph() { return innerFactory.createGraph(); }

  public void preCopy(Graph graph, Graph otherGraph) { innerFactory.preCopy(graph, otherGraph); }

  /**
   * Receives the maps from original nodes and edges to their copies and hands them on unchanged.
   */
  public void postCopy(Graph graph, Graph otherGraph, Map otherNodes2nodes, Map otherEdges2edges) {
	innerFactory.postCopy(graph, otherGraph, otherNodes2nodes, otherEdges2edges);
  }

}
