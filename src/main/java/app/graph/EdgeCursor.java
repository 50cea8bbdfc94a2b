package app.graph;

import java.util.Collection;

/** Cursor over a snapshot of edges. */
public class EdgeCursor implements h.graph.Cursor {
  private final Object[] items;
  private int i;

  public EdgeCursor(Collection<?> edges) { items = edges.toArray(); }

  public boolean isValid() { return i < items.length; }

  public void advance() { i++; }

  public Object current() { return items[i]; }

  public h.graph.NodeRealizer edge() { return (h.graph.NodeRealizer) items[i]; }
}
