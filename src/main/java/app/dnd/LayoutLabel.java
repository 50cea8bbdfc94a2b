package app.dnd;

/** A label of an owner (a node realizer), placed by the model of its parameter. */
public class LayoutLabel {
  private final Geometry owner;
  private LabelParameter parameter;

  LayoutLabel(Geometry owner, LabelParameter parameter) {
    this.owner = owner;
    this.parameter = parameter;
  }

  public Geometry getOwner() { return owner; }

  public LabelParameter getParameter() { return parameter; }

  public void setParameter(LabelParameter parameter) { this.parameter = parameter; }

  /** The label at the source or target port of the edge's realizer in the graph, or null. */
  static LayoutLabel find(Graph2D graph, h.graph.NodeRealizer edge, boolean atSource) {
    EdgeView v = graph.getRealizer(edge);
    return v == null ? null : (atSource ? v.sourcePort : v.targetPort).label;
  }

  /** Where the label's model puts it, relative to its owner's centre. */
  static h.geom.Offset locationOf(LayoutLabel label) {
    return label.parameter.getModel().getLocation(label, label.parameter);
  }
}
