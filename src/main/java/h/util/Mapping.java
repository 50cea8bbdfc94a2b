package h.util;

import app.dnd.Graph2D;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.util.HashMap;
import java.util.Map;

/** Copies nodes and edges into a target graph and remembers which copy belongs to which original. */
public class Mapping implements app.util.TargetGraph {
  final Map<Object, Object> copies = new HashMap<>();

  /** A new node of the target; between two Graph2Ds it gets a copy of the original's realizer. */
  public Node copyNode(Graph target, Node original) {
    if (!(target instanceof Graph2D && original.getGraph() instanceof Graph2D)) return target.createNode();
    return ((Graph2D) target).createNode(((Graph2D) original.getGraph()).getRealizer(original).getRealizer());
  }

  /** A new edge of the graph; between two Graph2Ds it takes the original's look. */
  public Edge copyEdge(Graph graph, Node source, Node target, Edge original) {
    Edge e = graph.createEdge(source, target);
    if (graph instanceof Graph2D && original.getGraph() instanceof Graph2D)
      ((Graph2D) graph).getRealizer(e).setLook(((Graph2D) original.getGraph()).getRealizer(original));
    return e;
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
