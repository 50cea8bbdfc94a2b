package app.dnd;

import app.graph.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Gives nodes their layer: one more than the highest layer among their predecessors (0 without any),
 * working a node's unlayered predecessors first. A node's UpdateStep puts those predecessors in
 * pending; they are worked as a new NodeSequence on top of the step stack. Cycles are cut where a
 * node still in work is met again. The nodes are entered into order once layered.
 */
final class LayoutQueue {
  final ArrayList<Node> pending = new ArrayList<>();
  final ArrayList<Step> steps = new ArrayList<>();
  /** Layer per node; -1 while the node is in work. */
  final HashMap<Node, Integer> layers = new HashMap<>();
  final ArrayList<Node> order = new ArrayList<>();

  List<Node> layer(List<Node> nodes) {
    steps.add(new NodeSequence(this, new ArrayList(nodes)));
    while (!steps.isEmpty()) {
      if (!pending.isEmpty()) {
        steps.add(new NodeSequence(this, new ArrayList(pending)));
        pending.clear();
      } else {
        Step top = steps.get(steps.size() - 1);
        if (top.advance()) steps.remove(top);
      }
    }
    return order;
  }
}
