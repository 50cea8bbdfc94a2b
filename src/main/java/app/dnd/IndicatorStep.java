package app.dnd;

import app.graph.Node;

/** Indicates its node to the owner through pending. */
final class IndicatorStep implements Step {
  private final GroupQueue owner;
  private final Node node;

  IndicatorStep(GroupQueue owner, Node node) {
    this.owner = owner;
    this.node = node;
  }

  public boolean advance() {
    owner.pending.add(node);
    return true;
  }
}
