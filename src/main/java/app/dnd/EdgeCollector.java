package app.dnd;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * Walks a graph depth first along outgoing edges from a start node (group members stand for their
 * outermost group); its EdgeIterators collect the edges not taken that end at the start or at a
 * visited node.
 */
final class EdgeCollector {
  final Graph graph;
  final ArrayList<Edge> pending = new ArrayList<>();
  final BitSet visited = new BitSet();
  final ArrayList<Edge> closing = new ArrayList<>();
  private final Node start;

  EdgeCollector(Graph graph, Node start) {
    this.graph = graph;
    this.start = graph.nodeOf(start);
  }

  static Node getStart(EdgeCollector c) { return c.start; }

  void process(Edge e) {
    e.setOk(true);
    pending.add(e);
  }

  ArrayList<Edge> run() {
    for (app.graph.EdgeCursor c = graph.edges(); c.ok(); c.next()) c.edge().setOk(false);
    visit(null, start);
    return closing;
  }

  private void visit(Node from, Node node) {
    visited.set(node.id());
    MoreSource edges = new EdgeIterator(this, from, node);
    boolean done;
    do {
      done = edges.hasMore();
      closing.addAll(pending);
      pending.clear();
    } while (!done);
    for (app.graph.EdgeCursor c = node.edges(); c.ok(); c.next()) {
      Edge e = c.edge();
      Node t = graph.nodeOf(e.target());
      if (!e.ok() && !visited.get(t.id())) {
        e.setOk(true);
        visit(node, t);
      }
    }
  }
}
