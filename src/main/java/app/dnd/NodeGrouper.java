/*
 * Step that walks the hierarchy's children of the queue's parent and adds node, indicator and
 * group steps to the queue's step list while the queue has nothing pending. Nodes gather into a
 * pending group, which becomes a GroupStep at each group node and once more when the walk ends.
 * Steps that finish on their first advance are removed again. advance returns true only when the
 * source is exhausted and no step stayed queued during this call.
 */
package app.dnd;

import java.util.ArrayList;
import java.util.Iterator;

final class NodeGrouper implements Step {
  private final Iterator source;
  private ArrayList pendingGroup;
  private final GroupQueue owner;

  NodeGrouper(GroupQueue owner) {
    this.owner = owner;
    source = owner.hierarchy.iterate(owner.hierarchy.childrenOf(owner.parent));
    pendingGroup = new ArrayList();
  }

  public boolean advance() {
    boolean altFlow = Geometry.altFlow;
    int size = 0;
    boolean state;
    while (true) {
      if (source.hasNext()) {
        // When work is pending, the loop stops and the call reports unfinished, because the source
        // still has nodes.
        state = owner.pending.isEmpty();
        if (altFlow) break;
        if (state) {
          app.graph.Node node = (app.graph.Node) source.next();
          owner.currentKey.set(node.getKey());
          pendingGroup.add(node);
          // group the pendingGroup at each group node
          if (owner.hierarchy.isGroupNode(node) && !pendingGroup.isEmpty()) {
            GroupStep e =
                new GroupStep(
                    owner,
                    pendingGroup);
            owner.steps.add(e);
            size++;
            // drain the pendingGroup
            pendingGroup = new ArrayList();
          }
          NodeStep ne = new NodeStep(owner, node);
          int index = owner.steps.size();
          owner.steps.add(ne);
          size++;
          IndicatorStep indicator = new IndicatorStep(owner, node);
          index = owner.steps.size();
          owner.steps.add(indicator);
          size++;
          // Rollback runs newest first: the indicator by its index, then the node step just below
          // it, then whatever step is now last, each only while nothing is pending.
          if (indicator.advance()) {
            // rollback the indicator
            owner.steps.remove(index);
            size--;
            if (owner.pending.isEmpty() && ne.advance()) {
              // rollback the node
              owner.steps.remove(index - 1);
              if (--size > 0 && owner.pending.isEmpty()) {
                index = owner.steps.size() - 1;
                if (((Step) owner.steps.get(index)).advance()) {
                  owner.steps.remove(index);
                  size--;
                }
              }
            }
          }
          continue;
        }
      }
      state = source.hasNext();
      break;
    }

    // queue any remaining pendingGroup if there are any elements.
    if (!state && !pendingGroup.isEmpty()) {
      GroupStep e =
          new GroupStep(
              owner,
              pendingGroup);
      int index = owner.steps.size();
      owner.steps.add(e);
      size++;
      if (e.advance()) {
        // rollback the group
        owner.steps.remove(index);
        size--;
      }
      pendingGroup = new ArrayList();
    }

    // For example, if every node's steps finish at once and no group remains, size is 0 and the
    // step is done.
    return (!source.hasNext() && size == 0);
  }
}
