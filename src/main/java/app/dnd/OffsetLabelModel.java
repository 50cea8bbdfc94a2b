package app.dnd;

/** Places a label at a fixed offset (a PositionedNode) from its owner's centre. */
public class OffsetLabelModel implements LabelModel {
  public h.geom.Offset getLocation(LayoutLabel label, LabelParameter parameter) {
    PositionedNode p = (PositionedNode) parameter;
    return new h.geom.Offset(p.x, p.y);
  }

  public LabelParameter createParameter(Geometry owner, h.geom.Offset point) {
    return new PositionedNode(this, point.x - owner.getCenterX(), point.y - owner.getCenterY());
  }
}
