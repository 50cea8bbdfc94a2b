/*
 * Step that, over repeated advance calls, queues an entry step and an update step for each node of
 * a fixed list, but only while the queue has nothing pending. Update and entry steps that finish
 * on their first advance are removed again. Returns true once every node is handled and no entry
 * step stayed queued in this call.
 */
package app.dnd;

import java.util.ArrayList;

final class NodeSequence implements Step {
  private final ArrayList nodes;
  /**
   * Kept across calls, so a call stopped by pending work resumes at the next node.
   */
  private int index;
  private final LayoutQueue owner;

  NodeSequence(LayoutQueue owner, ArrayList nodes) {
    this.owner = owner;
    this.nodes = nodes;
  }

  public boolean advance() {
    boolean altFlow = Geometry.altFlow;
    boolean hasEntries = false;
    int len = nodes.size();
    int state;
    while (true) {
      if (index < len) {
        state = owner.pending.isEmpty() ? 1 : 0;
        if (altFlow) break;
        if (state != 0) {
          app.graph.Node layoutNode = (app.graph.Node) nodes.get(index);
          EntryStep entry = new EntryStep(owner, layoutNode);
          owner.steps.add(entry);
          hasEntries = true;
          UpdateStep update = new UpdateStep(owner, layoutNode);
          int updateIndex = owner.steps.size();
          owner.steps.add(update);
          if (update.advance()) {
            // rollback the update entry
            owner.steps.remove(updateIndex);
            if (owner.pending.isEmpty() && entry.advance()) {
              owner.steps.remove(owner.steps.size() - 1);
              hasEntries = false;
            }
          }
          index++;
          continue;
        }
      }
      state = index;
      break;
    }
    // For example, with 3 nodes and index 3, state 3 exceeds 2; an empty list finishes at once.
    return (state > len - 1 && !hasEntries);
  }
}
