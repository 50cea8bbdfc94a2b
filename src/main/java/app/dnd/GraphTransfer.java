package app.dnd;

import app.graph.Graph;

import java.util.HashMap;

/**
 * Keeps, per target graph, a Mapping from nodes and edges of other graphs to their copies there,
 * and the target's removal filter (none: everything may go). The transfer commands use it.
 */
class GraphTransfer extends NodeUtil {
  private final HashMap<Graph, h.util.Mapping> mappings = new HashMap<>();
  final HashMap<Graph, RemovalFilter> filters = new HashMap<>();

  static h.util.Mapping getMapping(GraphTransfer t, Graph target) {
    h.util.Mapping m = t.mappings.get(target);
    if (m == null) t.mappings.put(target, m = new h.util.Mapping());
    return m;
  }

  static RemovalFilter getRemovalFilter(GraphTransfer t, Graph target) { return t.filters.get(target); }

  /** The item itself within its own graph, else its copy in the target, or null. */
  private static Object map(GraphTransfer t, Graph source, Object item, Graph target) {
    return source == target ? item : getMapping(t, target).copyOf(item);
  }

  static h.graph.Node mapNode(GraphTransfer t, Graph source, app.graph.Node node, Graph target) {
    return (h.graph.Node) map(t, source, node, target);
  }

  static h.graph.NodeRealizer mapEdge(GraphTransfer t, Graph source, app.graph.Edge edge, Graph target) {
    return (h.graph.NodeRealizer) map(t, source, edge, target);
  }

  /** The node's copy in the target; a missing one is made now and recorded. */
  app.graph.Node copyNode(Graph source, app.graph.Node node, Graph target) {
    app.graph.Node copy = mapNode(this, source, node, target);
    if (copy == null) {
      h.util.Mapping m = getMapping(this, target);
      m.put(node, copy = m.copyNode(target, node));
    }
    return copy;
  }
}
