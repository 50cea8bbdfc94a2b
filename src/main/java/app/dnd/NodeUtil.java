package app.dnd;

/** Gives the copy of a node in another graph, copying it when it has none. */
abstract class NodeUtil {
  abstract app.graph.Node copyNode(app.graph.Graph source, app.graph.Node node, app.graph.Graph target);

  static app.graph.Node copyNode(NodeUtil u, app.graph.Graph source, app.graph.Node node, app.graph.Graph target) {
    return u.copyNode(source, node, target);
  }
}
