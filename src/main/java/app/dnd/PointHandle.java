package app.dnd;

public class PointHandle extends Handle
{
  private Port node;

  public PointHandle(Port node, h.geom.Offset offset, byte pointIndex)
  {
    super(offset, pointIndex);
    this.node = node;
  }

  public Port getNode()
  {
    return this.node;
  }

  /**
   * The port offset is stored relative to the centre of its node: the source node for the state's
   * source port, otherwise the target node. For example, centre (100, 50) and adjusted point (110,
   * 40) give offset (10, -10).
   */
  public void moveTo(double p, double y)
  {
    ViewState state = this.node.getOwner();
    Geometry origin = null;

    if (state.getSourcePort() == this.node) {
      origin = state.getSourceNode();
      if (Geometry.breakLoops) {
        origin = state.getTargetNode();
      }
    }
    else {
      origin = state.getTargetNode();
    }
    double dx = origin.getCenterX();
    double dy = origin.getCenterY();
    this.node.setOffset(
      adjustX(p) - dx, 
      adjustY(y) - dy);
  }
}
