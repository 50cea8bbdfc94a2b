package app.util;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.util.Map;

/** Makes the copies a GraphCopier puts into a target graph and learns the pairs when it is done. */
public interface TargetGraph {
  Node copyNode(Graph target, Node original);

  Edge copyEdge(Graph graph, Node source, Node target, Edge original);

  void postCopy(Graph source, Graph target, Map nodeCopies, Map edgeCopies);
}
