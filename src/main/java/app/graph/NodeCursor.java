/*
 * A cursor over a node collection whose node() casts each item to h.graph.Node.
 */
package app.graph;

import java.util.Collection;

public class NodeCursor extends ItemCursor {
  public NodeCursor(Collection<?> nodes) { super(nodes); }

  public h.graph.Node node() { return (h.graph.Node) current(); }
}
