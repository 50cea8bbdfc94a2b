package app.graph;

import java.util.ArrayList;

/** A node; its graph keeps its index (position among the graph's nodes) up to date. */
public class Node {
  Graph graph;
  int index = -1;
  final ArrayList<Edge> adj = new ArrayList<>();
  private Object key;

  protected Node() {}

  public Graph getGraph() { return graph; }

  public int index() { return index; }

  public int id() { return index; }

  /** A cursor over the node's incoming and outgoing edges. */
  public h.graph.EdgeCursor edges() { return new h.graph.EdgeCursor(adj); }

  public Object getKey() { return key; }

  public void setKey(Object key) { this.key = key; }
}
