/*
 * Walks a snapshot of edges, casting each one to h.graph.NodeRealizer when read.
 */
package app.graph;

import java.util.Collection;

public class EdgeCursor extends ItemCursor {
  public EdgeCursor(Collection<?> edges) { super(edges); }

  public h.graph.NodeRealizer edge() { return (h.graph.NodeRealizer) current(); }
}
