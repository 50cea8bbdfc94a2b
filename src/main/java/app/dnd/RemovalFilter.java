package app.dnd;

/** Also tells which edges may be removed from a graph. */
interface RemovalFilter extends InsertionFilter {
  boolean acceptRemoval(app.graph.Edge edge);
}
