package app.util;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;

import java.util.HashMap;
import java.util.Map;

/** Copies the nodes and edges of one graph into another through a TargetGraph. */
public class GraphCopier {
  private final TargetGraph targetGraph;
  private final Map map = new HashMap(), edgeMap = new HashMap();

  public GraphCopier(TargetGraph targetGraph) { this.targetGraph = targetGraph; }

  /** Copies what readNodes and readEdges give; an edge only when both its ends were copied. */
  public void copy(Graph source, Graph target) {
    copyStructure(targetGraph, source, target);
    for (NodeCursor c = readNodes(source); c.ok(); c.next()) {
      Node n = copyNode(targetGraph, target, c.node());
      if (n != null) map.put(c.node(), n);
    }
    for (EdgeCursor c = readEdges(source); c.ok(); c.next()) {
      Edge e = c.edge();
      Node s = (Node) map.get(e.source()), t = (Node) map.get(e.target());
      Edge copy = s != null && t != null ? copyEdge(targetGraph, target, s, t, e) : null;
      if (copy != null) edgeMap.put(e, copy);
    }
    finish(targetGraph, source, target, map, edgeMap);
  }

  protected NodeCursor readNodes(Graph graph) { return graph.nodes(); }

  protected EdgeCursor readEdges(Graph graph) { return graph.edges(); }

  /** Starts a copy run: the pairs of an earlier run are forgotten. */
  protected void copyStructure(TargetGraph tg, Graph source, Graph target) {
    map.clear();
    edgeMap.clear();
  }

  protected Node copyNode(TargetGraph tg, Graph target, Node original) { return tg.copyNode(target, original); }

  protected Edge copyEdge(TargetGraph tg, Graph target, Node s, Node t, Edge original) {
    return tg.copyEdge(target, s, t, original);
  }

  protected void finish(TargetGraph tg, Graph source, Graph target, Map nodeCopies, Map edgeCopies) {
    tg.postCopy(source, target, nodeCopies, edgeCopies);
  }

  /** Original node -> copy, of the current run. */
  protected Map getMap() { return map; }

  protected Map getEdgeMap() { return edgeMap; }

  public TargetGraph getTargetGraph() { return targetGraph; }
}
