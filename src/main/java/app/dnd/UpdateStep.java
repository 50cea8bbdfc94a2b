package app.dnd;

import app.graph.Edge;
import app.graph.Node;

/** Layers its node once no predecessor lacks a layer; else puts those predecessors in pending. */
final class UpdateStep implements Step {
  private final LayoutQueue owner;
  private final Node node;

  UpdateStep(LayoutQueue owner, Node node) {
    this.owner = owner;
    this.node = node;
  }

  public boolean advance() {
    int layer = 0;
    for (app.graph.EdgeCursor c = node.edges(); c.ok(); c.next()) {
      Edge e = c.edge();
      if (e.target() != node || e.isSelfLoop()) continue;
      Integer l = owner.layers.get(e.source());
      if (l == null) owner.pending.add(e.source());
      else layer = Math.max(layer, l + 1);
    }
    if (!owner.pending.isEmpty()) return false;
    owner.layers.put(node, layer);
    return true;
  }
}
