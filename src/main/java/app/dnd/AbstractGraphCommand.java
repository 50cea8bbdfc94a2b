package app.dnd;

abstract class AbstractGraphCommand implements GraphCommand {
  /** The graph the command's items belong to. */
  final h.graph.Graph graph;

  AbstractGraphCommand(h.graph.Graph graph) { this.graph = graph; }
}
