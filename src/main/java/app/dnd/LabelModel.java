package app.dnd;

/** Places labels: a label's location relative to its owner's centre, and the parameter for a point. */
public interface LabelModel {
  h.geom.Offset getLocation(LayoutLabel label, LabelParameter parameter);

  /** The parameter that puts a label of the owner nearest to the (absolute) point. */
  LabelParameter createParameter(Geometry owner, h.geom.Offset point);
}
