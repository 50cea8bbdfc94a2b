package app.dnd;

/** A change recorded on one graph that can be carried over to another graph. */
interface GraphCommand {
  /** Applies the change to the graph and returns the command recorded there. */
  GraphCommand copyFor(h.graph.Graph graph);

  /** Applies the change to the graph without recording it. */
  void removeFrom(h.graph.Graph graph);
}
