/*
 * An edge cursor for the h.graph package that adds nothing to app.graph.EdgeCursor.
 */
package h.graph;

import java.util.Collection;

public class EdgeCursor extends app.graph.EdgeCursor {
  public EdgeCursor(Collection<?> edges) { super(edges); }
}
