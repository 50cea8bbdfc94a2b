package h.util;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.util.HashMap;
import java.util.Map;

/** Copies nodes and edges into a target graph and remembers which copy belongs to which original. */
public class Mapping implements app.util.TargetGraph {
  final Map<Object, Object> copies = new HashMap<>();

  public Node copyNode(Graph target, Node original) { return target.createNode(); }

  public Edge copyEdge(Graph graph, Node source, Node target, Edge original) {
    return graph.createEdge(source, target);
  }

  public void postCopy(Graph source, Graph target, Map nodeCopies, Map edgeCopies) {
    copies.putAll(nodeCopies);
    copies.putAll(edgeCopies);
  }

  /** The copy of a node or edge, or null. */
  public Object copyOf(Object original) { return copies.get(original); }

  /** The original whose copy this is, or null. */
  public Object originalOf(Object copy) {
    for (Map.Entry<Object, Object> e : copies.entrySet()) if (e.getValue() == copy) return e.getKey();
    return null;
  }

  public void put(Object original, Object copy) { copies.put(original, copy); }
}
