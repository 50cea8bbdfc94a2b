/*
 * Copies the collection to an array once; isValid, current and advance then walk that array by
 * index.
 */
package app.graph;

import java.util.Collection;

/** Cursor over a snapshot of items. */
public class ItemCursor implements h.graph.Cursor {
  private final Object[] items;
  private int i;

  public ItemCursor(Collection<?> items) { this.items = items.toArray(); }

  public boolean isValid() { return i < items.length; }

  public void advance() { i++; }

  public Object current() { return items[i]; }
}
