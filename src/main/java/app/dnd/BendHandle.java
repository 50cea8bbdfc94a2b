package app.dnd;

/**
 * Point handle that also repositions a label. On every move, the label parameter is rebuilt from
 * the label model for the adjusted point.
 */
final class BendHandle extends PointHandle
{
  private final LayoutLabel item;

  BendHandle(LayoutLabel item, Port node, h.geom.Offset offset, byte pointIndex)
  {
    super(node, offset, pointIndex);
    this.item = item;
  }

  h.geom.Offset pointAt(double x, double y)
  {
    // The point is mapped through the label model, so the result is where the model actually
    // places the label.
    return this.item.getParameter().getModel().getLocation(this.item, computeEdgeGeometry(x, y));
  }

  boolean hasEdge() {
    return this.item != null;
  }

  public void moveTo(double x, double y)
  {
    super.moveTo(x, y);
    // Without a label, only the point itself moves.
    if (hasEdge())
      this.item.setParameter(computeEdgeGeometry(x, y));
  }

  private LabelParameter computeEdgeGeometry(double x, double y)
  {
    return this.item.getParameter().getModel().createParameter(this.item.getOwner(), new h.geom.Offset(adjustX(x), adjustY(y)));
  }
}
