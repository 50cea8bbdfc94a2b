package app.dnd;

import app.geom.Offset;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;

/**
 * The editor that works on graphs (attaches itself to a graph, detaches through DetachVisitor).
 * It takes node realizers dropped onto a view into the view's graph.
 */
class GraphEditor implements Editor {
  /** Drops: previewed while dragged, snapped to the grid, put into the group node they land on. */
  boolean dragEnabled = true, grouping, groupDrop = true;
  private final LayoutContext helper = new LayoutContext();
  private final SnapSupport snapSupport = new SnapSupport();
  private final TransferSupport transferSupport = new TransferSupport();

  /** Makes the view's canvas a drop target whose listener is a NodeDropListener of this editor. */
  void install(EditorView view) {
    new DropTarget(view.getCanvasComponent(), new NodeDropListener(this, view));
  }

  /** Whether drops go into group nodes (and the helper's feedback shows where a drag aims). */
  boolean canDrop() { return groupDrop; }

  LayoutContext getHelper() { return helper; }

  static SnapSupport getSnapSupport(GraphEditor editor) { return editor.snapSupport; }

  static TransferSupport getTransferSupport(GraphEditor editor) { return editor.transferSupport; }

  /** Whether the view's drop target only copies: then the raw pointer, not the node, picks the group. */
  static boolean isCopyAction(EditorView view) {
    return view.getCanvasComponent().getDropTarget().getDefaultActions() == DnDConstants.ACTION_COPY;
  }

  /** The point whose group node takes the next drop onto the view (null: the drop point). */
  static void setAnchor(EditorView view, Offset anchor) { view.putClientProperty(GraphEditor.class, anchor); }

  /**
   * Puts a copy of the realizer centred at (x, y) into the view's graph; with canDrop, into the group
   * node at the anchor (or at (x, y)) if the topmost node there is one.
   */
  boolean dropNodes(EditorView view, Graph2DView realizer, double x, double y) {
    Graph2D graph = view.getGraph2D();
    Offset a = (Offset) view.getClientProperty(GraphEditor.class);
    h.graph.Node group = canDrop() ? graph.nodeAt(a != null ? a.x : x, a != null ? a.y : y) : null;
    Graph2DView r = realizer.getRealizer();
    r.setCenter(x, y);
    h.graph.Node n = graph.createNode(r);
    if (group != null && graph.isGroupNode(group)) graph.setParent(n, group);
    return true;
  }

  /** Ends a drop: forgets the anchor and shows the graph. */
  void finishDrop(EditorView view) {
    setAnchor(view, null);
    view.updateView();
  }
}
