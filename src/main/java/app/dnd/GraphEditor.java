package app.dnd;

import app.geom.Offset;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;

/**
 * The editor of a view's graph (each EditorView installs one; DetachVisitor detaches it). It takes
 * node realizers dropped onto the view into the view's graph.
 */
class GraphEditor implements Editor {
  /** Drops: previewed while dragged, snapped to the grid. */
  boolean dragEnabled = true, grouping;
  private final LayoutContext helper = new LayoutContext();
  private final SnapSupport snapSupport = new SnapSupport();
  private final TransferSupport transferSupport = new TransferSupport();

  /** Makes the view's canvas a drop target whose listener is a NodeDropListener of this editor. */
  void install(EditorView view) {
    view.getGraph2D().setEditor(this);
    new DropTarget(view.getCanvasComponent(), new NodeDropListener(this, view));
  }

  /** Every drop onto the view is taken, so the helper's feedback may show where it aims. */
  boolean canDrop() { return true; }

  LayoutContext getHelper() { return helper; }

  static SnapSupport getSnapSupport(GraphEditor editor) { return editor.snapSupport; }

  static TransferSupport getTransferSupport(GraphEditor editor) { return editor.transferSupport; }

  /** Whether the view's drop target only copies: then the feedback follows the raw pointer. */
  static boolean isCopyAction(EditorView view) {
    return view.getCanvasComponent().getDropTarget().getDefaultActions() == DnDConstants.ACTION_COPY;
  }

  /** The raw pointer of a copy drop (else null); the drop itself needs only its point, so it is not kept. */
  static void setAnchor(EditorView view, Offset anchor) { }

  /** Puts a copy of the realizer centred at (x, y) into the view's graph. */
  boolean dropNodes(EditorView view, Graph2DView realizer, double x, double y) {
    Graph2DView r = realizer.getRealizer();
    r.setCenter(x, y);
    view.getGraph2D().createNode(r);
    return true;
  }

  /** Ends a drop: refreshes the graph, so every view showing it updates. */
  void finishDrop(EditorView view) { view.getGraph2D().refresh(); }
}
