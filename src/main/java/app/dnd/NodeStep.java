package app.dnd;

import app.graph.Node;

/** For a group node, queues a NodeGrouper over its children. */
final class NodeStep implements Step {
  private final GroupQueue owner;
  private final Node node;

  NodeStep(GroupQueue owner, Node node) {
    this.owner = owner;
    this.node = node;
  }

  public boolean advance() {
    if (owner.hierarchy.isGroupNode(node)) {
      owner.parent = node;
      owner.steps.add(new NodeGrouper(owner));
    }
    return true;
  }
}
