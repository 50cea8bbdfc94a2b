package app.dnd;

/**
 * Lays out with the EdgeLabelLayouter stage, so edge ends follow the labels at their ports: only
 * the selected ends in selection mode.
 */
final class EdgeLabelSupport {
  /** Key of the data provider that maps the layout's nodes and edges to edges of the label graph. */
  static final Object LABEL_MAP_KEY = "EdgeLabelSupport.LABEL_MAP_KEY";
  private static final LayoutLabel OWNER_LABEL = new LayoutLabel(null, new PositionedNode(new OffsetLabelModel(), 0, 0));
  private final boolean selectionMode;

  EdgeLabelSupport(boolean selectionMode) { this.selectionMode = selectionMode; }

  boolean isSelectionMode() { return selectionMode; }

  /** The stage that runs the core layouter, then moves edge end points to their labels. */
  h.layout.Layouter createStage(h.layout.Layouter core) {
    EdgeLabelLayouter stage = new EdgeLabelLayouter(this);
    stage.setCoreLayouter(core);
    return stage;
  }

  /** The label a dummy owner's label is copied from. */
  static LayoutLabel ownerTemplate() { return OWNER_LABEL; }

  static boolean isSelected(h.graph.DataProvider selection, h.graph.NodeRealizer edge) {
    return selection != null && selection.getBool(edge);
  }
}
