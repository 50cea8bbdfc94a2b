/*
 * Callback that gets one graph per visit call; the implementer decides the work.
 */
package app.dnd;

interface GraphVisitor {
  void visit(app.graph.Graph graph);
}
