package app.dnd;

import java.util.List;

/** Records one run of sibling nodes as a group. */
final class GroupStep implements Step {
  private final GroupQueue owner;
  private final List nodes;

  GroupStep(GroupQueue owner, List nodes) {
    this.owner = owner;
    this.nodes = nodes;
  }

  public boolean advance() {
    owner.groups.add(nodes);
    return true;
  }
}
