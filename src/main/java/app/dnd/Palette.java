package app.dnd;

/** A source of nodes to drag into views; it remembers the realizer being dragged. */
public class Palette {
  private Geometry draggedItem;

  static Geometry getDraggedItem(Palette p) { return p.draggedItem; }

  static void setDraggedItem(Palette p, Geometry item) { p.draggedItem = item; }
}
