package app.dnd;

/** Something that shows a graph (Graph2D.items() yields them): update redraws it. */
public interface ViewItem {
  void update();
}
