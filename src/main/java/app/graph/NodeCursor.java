package app.graph;

import java.util.Collection;

/** Cursor over a snapshot of nodes. */
public class NodeCursor implements h.graph.Cursor {
  private final Object[] items;
  private int i;

  public NodeCursor(Collection<?> nodes) { items = nodes.toArray(); }

  public boolean isValid() { return i < items.length; }

  public void advance() { i++; }

  public Object current() { return items[i]; }

  public h.graph.Node node() { return (h.graph.Node) items[i]; }
}
