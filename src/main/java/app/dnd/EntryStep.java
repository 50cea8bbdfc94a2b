package app.dnd;

import app.graph.Node;

/** Marks its node as in work; when advanced (after the node is layered) enters it into the order. */
final class EntryStep implements Step {
  private final LayoutQueue owner;
  private final Node node;

  EntryStep(LayoutQueue owner, Node node) {
    this.owner = owner;
    this.node = node;
    owner.layers.putIfAbsent(node, -1);
  }

  public boolean advance() {
    if (!owner.order.contains(node)) owner.order.add(node);
    return true;
  }
}
