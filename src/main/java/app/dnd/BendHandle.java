/*
 * Handle that drags a port point and, when a label is attached, also re-anchors that label to the
 * dragged spot through the label's model.
 */
package app.dnd;

final class BendHandle extends PointHandle
{
  private final LayoutLabel label;

  BendHandle(LayoutLabel label, Port port, h.geom.Offset offset, byte pointIndex)
  {
    super(port, offset, pointIndex);
    this.label = label;
  }

  /**
   * Where the label would sit if dragged to (x, y); this needs a non-null label.
   */
  h.geom.Offset pointAt(double x, double y)
  {
    return this.label.getParameter().getModel().getLocation(this.label, parameterAt(x, y));
  }

  boolean hasLabel() {
    return this.label != null;
  }

  public void moveTo(double x, double y)
  {
    super.moveTo(x, y);
    if (hasLabel())
      this.label.setParameter(parameterAt(x, y));
  }

  private LabelParameter parameterAt(double x, double y)
  {
    return this.label.getParameter().getModel().createParameter(this.label.getOwner(), new h.geom.Offset(adjustX(x), adjustY(y)));
  }
}
