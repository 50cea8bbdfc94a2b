/*
 * Handle that moves a shape item by placing its center at the adjusted drag position.
 */
package app.dnd;

public final class NodeHandle extends Handle
{
  private ShapeItem node;

  public NodeHandle(ShapeItem node, h.geom.Offset offset, byte pointIndex)
  {
    super(offset, pointIndex);
    this.node = node;
  }

  public ShapeItem getShape()
  {
    return this.node;
  }

  public void moveTo(double x, double y)
  {
    this.node.setCenter(
      adjustX(x), 
      adjustY(y));
  }
}
