/*
 * Handle that moves a port by storing the drag position as an offset from the center of the node
 * at that port's end.
 */
package app.dnd;

public class PointHandle extends Handle
{
  private Port port;

  public PointHandle(Port port, h.geom.Offset offset, byte pointIndex)
  {
    super(offset, pointIndex);
    this.port = port;
  }

  public Port getNode()
  {
    return this.port;
  }

  public void moveTo(double x, double y)
  {
    ViewState state = this.port.getOwner();
    Geometry origin = null;

    if (state.getSourcePort() == this.port) {
      origin = state.getSourceNode();
      if (Geometry.breakLoops) {
        origin = state.getTargetNode();
      }
    }
    else {
      origin = state.getTargetNode();
    }
    // E.g. adjusted point (50, 40) and node center (30, 30) give offset (20, 10).
    double dx = origin.getCenterX();
    double dy = origin.getCenterY();
    this.port.setOffset(
      adjustX(x) - dx, 
      adjustY(y) - dy);
  }
}
