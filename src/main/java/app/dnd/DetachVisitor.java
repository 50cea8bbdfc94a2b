/*
 * Detaches each visited graph from one editor and, for a Graph2D still bound to that editor, also
 * clears its editor link.
 */
package app.dnd;

class DetachVisitor implements GraphVisitor {
  private final GraphEditor owner;

  DetachVisitor(GraphEditor owner) {
    this.owner = owner;
  }

  public void visit(app.graph.Graph e) {
    e.detach(owner);
    if (e instanceof Graph2D) {
      Graph2D m = (Graph2D) e;
      if (m.getEditor() == owner) m.setEditor(null);
    }
  }
}
