/*
 * A list of edges; edges and toCursor both wrap it in an h.graph.EdgeCursor.
 */
package app.graph;

import java.util.ArrayList;

public class EdgeList extends ArrayList<Edge> {
  public h.graph.EdgeCursor edges() { return new h.graph.EdgeCursor(this); }

  public h.graph.EdgeCursor toCursor() { return edges(); }
}
