package app.dnd;

/** Command holding a list of edges of its graph. */
abstract class EdgeGraphCommand extends AbstractGraphCommand {
  final app.graph.EdgeList edgeList = new app.graph.EdgeList();

  EdgeGraphCommand(h.graph.Graph graph) { super(graph); }

  EdgeGraphCommand(h.graph.Graph graph, h.graph.NodeRealizer edge) {
    super(graph);
    edgeList.add(edge);
  }

  void addEdge(h.graph.NodeRealizer edge) { edgeList.add(edge); }
}
