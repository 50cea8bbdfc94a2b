package app.dnd;

import java.util.ArrayList;

/**
 * The bends of an edge realizer, from source to target. Cells are list positions: insert puts an
 * item before a cell, place after it; for no cell (-1) insert puts it last, place first.
 */
public class NodeItemList extends ArrayList<NodeItem> {
  public NodeItem getFirst() { return get(0); }

  public NodeItem getLast() { return get(size() - 1); }

  /** The cell of the given item. */
  public int insertAfter(NodeItem item) { return indexOf(item); }

  /** The head cell: an item inserted before it becomes the first. */
  public int getTail() { return 0; }

  /** The last cell: an item placed after it becomes the last. */
  public int getPrevious() { return size() - 1; }

  public void insert(NodeItem item, int cell) { add(cell < 0 ? size() : cell, item); }

  public void place(NodeItem item, int cell) { add(cell + 1, item); }
}
