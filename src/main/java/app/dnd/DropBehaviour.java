package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** The preview of a drop: a graph of its own holding the dragged node, drawn over the view. */
class DropBehaviour implements EventListenerBase {
  final Graph2D graph = new Graph2D();

  /** Made for the listener whose drags it previews. */
  DropBehaviour(NodeDropListener listener) { }

  public void paint(Graphics2D g) {
    for (app.graph.NodeCursor c = graph.nodes(); c.ok(); c.next()) graph.getRealizer(c.node()).paint(g);
  }

  public Rectangle getBounds() { return graph.getBoundingBox(); }
}
