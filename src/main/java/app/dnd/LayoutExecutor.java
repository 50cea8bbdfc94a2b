/*
 * Both snapshots are read from the graph first and only the second is handed to the layouter, so
 * the first still holds the old node boxes and port offsets for undo. write copies a snapshot's
 * boxes and port offsets back into the realizers.
 */
package app.dnd;

import app.graph.Command;
import h.geom.Offset;
import h.layout.Dimension2;
import h.layout.EdgeLayout;
import h.layout.LayoutGraph;

/**
 * Runs a layouter on a Graph2D: the node boxes and port offsets go into a LayoutGraph and the
 * result comes back, as one undoable change of the graph when undoable.
 */
class LayoutExecutor {
  private boolean undoable;

  void setUndoable(boolean undoable) { this.undoable = undoable; }

  void doLayout(final Graph2D g, h.layout.Layouter layouter) {
    final LayoutGraph before = read(g), after = read(g);
    // A layouter that cannot handle the graph leaves it untouched and records nothing.
    if (!layouter.canLayout(after)) return;
    layouter.doLayout(after);
    // Undo and redo each rewrite the whole graph from one of the two snapshots.
    if (undoable) g.record(new Command() {
      public void undo() { write(g, before); }
      public void redo() { write(g, after); }
    });
    else write(g, after);
  }

  private static LayoutGraph read(Graph2D g) {
    LayoutGraph lg = new LayoutGraph(g);
    for (app.graph.NodeCursor c = g.nodes(); c.isValid(); c.advance()) {
      Geometry r = g.getRealizer(c.node());
      lg.setLayout(c.node(), new Dimension2(r.x, r.y, r.width, r.height));
    }
    for (h.graph.EdgeCursor c = g.edges(); c.isValid(); c.advance()) {
      EdgeView v = g.getRealizer(c.edge());
      // Only the two port offsets go into each edge layout; the realizer's bends are not read.
      lg.setEdgeLayout(c.edge(), new EdgeLayout(new Offset(v.sourcePort.offsetX, v.sourcePort.offsetY),
          new Offset(v.targetPort.offsetX, v.targetPort.offsetY)));
    }
    return lg;
  }

  private static void write(Graph2D g, LayoutGraph lg) {
    for (app.graph.NodeCursor c = g.nodes(); c.isValid(); c.advance()) {
      Dimension2 d = lg.getLayout(c.node());
      g.getRealizer(c.node()).setLocation(d.x, d.y);
      g.getRealizer(c.node()).setSize(d.width, d.height);
    }
    for (h.graph.EdgeCursor c = g.edges(); c.isValid(); c.advance()) {
      EdgeLayout l = lg.getEdgeLayout(c.edge());
      EdgeView v = g.getRealizer(c.edge());
      v.sourcePort.setOffset(l.getSourcePoint().x, l.getSourcePoint().y);
      v.targetPort.setOffset(l.getTargetPoint().x, l.getTargetPoint().y);
    }
    // A single refresh after every realizer is written, so an observer is told once per write.
    g.refresh();
  }
}
