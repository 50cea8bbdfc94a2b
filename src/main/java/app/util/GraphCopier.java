package app.util;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies nodes and edges of one graph into another through a TargetGraph; a subclass chooses
 * what to read.
 */
public abstract class GraphCopier {
  private final TargetGraph targetGraph;
  private final Map map = new HashMap(), edgeMap = new HashMap();

  public GraphCopier(TargetGraph targetGraph) { this.targetGraph = targetGraph; }

  protected abstract NodeCursor readNodes(Graph graph);

  protected abstract EdgeCursor readEdges(Graph graph);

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
