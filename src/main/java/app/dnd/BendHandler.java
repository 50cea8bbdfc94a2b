/*
 * Strategy that a ClassRegistry's routing config supplies: nodeAt calls findNodeAt and removeBend
 * calls removeNode, each with the edge realizer and its own bend list.
 */
package app.dnd;

/** Creates, finds, moves and removes the bends of an edge realizer. */
public interface BendHandler {
  int priority(ViewState viewState);

  NodeItem insertAt(ViewState viewState, NodeItemList list, double x, double y, NodeItem node, int location);

  void placeNode(ViewState viewState, NodeItemList list, NodeItem nodeItem, NodeItem node, int location);

  NodeItem findNodeAt(ViewState viewState, NodeItemList list, double x, double y);

  void onNodeDrag(ViewState viewState, NodeItemList list, NodeItem bend, double dx, double dy);

  NodeItem removeNode(ViewState viewState, NodeItemList list, NodeItem bend);
}
