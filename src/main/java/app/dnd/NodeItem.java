package app.dnd;

/** A bend of an edge realizer at (x, y). */
public class NodeItem {
  final ViewState owner;
  double x, y;

  public NodeItem(ViewState owner, double x, double y) {
    this.owner = owner;
    this.x = x;
    this.y = y;
  }
}
