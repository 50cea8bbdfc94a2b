package app.dnd;

/** Tells which nodes and edges may be copied into a graph. */
interface InsertionFilter {
  boolean acceptInsertion(app.graph.Node node);

  boolean acceptInsertion(app.graph.Edge edge);
}
