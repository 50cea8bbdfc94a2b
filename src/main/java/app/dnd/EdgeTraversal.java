package app.dnd;

import h.graph.Edge;
import h.graph.Node;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedHashSet;

/**
 * Collects the edges reachable from a start node, depth first. Each reached node gets a
 * PendingEdgeIterator; an edge it hands over waits in pending until the walk has taken it.
 */
final class EdgeTraversal {
  final BitSet marked = new BitSet();
  final ArrayList<Edge> pending = new ArrayList<>();
  final LinkedHashSet<Edge> edges = new LinkedHashSet<>();

  void handleEdge(Edge e) { pending.add(e); }

  LinkedHashSet<Edge> run(Node start) {
    ArrayDeque<PendingEdgeIterator> walk = new ArrayDeque<>();
    marked.set(start.index());
    walk.push(new PendingEdgeIterator(this, start));
    while (!walk.isEmpty()) {
      if (walk.peek().step()) walk.pop();
      for (Edge e : pending) {
        Node t = e.target();
        if (edges.add(e) && !marked.get(t.index())) {
          marked.set(t.index());
          walk.push(new PendingEdgeIterator(this, t));
        }
      }
      pending.clear();
    }
    return edges;
  }
}
