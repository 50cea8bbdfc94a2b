package app.graph;

import java.util.ArrayList;

/** A node; its graph keeps its index (position among the graph's nodes) up to date. */
public class Node {
  Graph graph;
  int index = -1;
  final ArrayList<Edge> adj = new ArrayList<>();

  protected Node() {}

  public int index() { return index; }

  public int id() { return index; }

  public Graph getGraph() { return graph; }

  /** A cursor over the node's incoming and outgoing edges. */
  public h.graph.EdgeCursor edges() { return new h.graph.EdgeCursor(adj); }

  /** The node's key in a hierarchy; no node is given one. */
  public Object getKey() { return null; }
}
