package app.dnd;

import app.graph.Graph;
import app.graph.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Walks a group hierarchy depth first. Each node is indicated through pending and then entered into
 * order; a group node's NodeStep walks its children next. The children of each group are split into
 * runs that end at a group node (groups).
 */
final class GroupQueue {
  final Graph hierarchy;
  /** The group whose children the next NodeGrouper walks (null: the top level). */
  Node parent;
  /** The key of the node being walked. */
  final AtomicReference<Object> currentKey = new AtomicReference<>();
  final ArrayList<Node> pending = new ArrayList<>();
  final ArrayList<Step> steps = new ArrayList<>();
  final ArrayList<Node> order = new ArrayList<>();
  final ArrayList<List<Node>> groups = new ArrayList<>();

  GroupQueue(Graph hierarchy) { this.hierarchy = hierarchy; }

  List<Node> walk() {
    steps.add(new NodeGrouper(this));
    while (!steps.isEmpty()) {
      if (!pending.isEmpty()) {
        order.addAll(pending);
        pending.clear();
      } else {
        Step top = steps.get(steps.size() - 1);
        if (top.advance()) steps.remove(top);
      }
    }
    return order;
  }
}
