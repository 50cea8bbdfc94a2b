package h.util;

import h.graph.Edge;
import h.graph.Graph;
import h.graph.Node;

import java.util.Map;

/** Makes the graph, node and edge copies when one graph is copied into another. */
public interface GraphCopyFactory {
  Node copyNode(Graph graph, Node original);

  Edge copyEdge(Graph graph, Node source, Node target, Edge original);

  Graph createGraph();

  void preCopy(Graph graph, Graph original);

  void postCopy(Graph graph, Graph original, Map nodeCopies, Map edgeCopies);
}
