package app.dnd;

/**
 * Label parameter holding a fixed (x, y) for an OffsetLabelModel. All fields are final.
 */
final class PositionedNode
  implements LabelParameter
{
  final OffsetLabelModel node;
  final double x;
  final double y;

  PositionedNode(OffsetLabelModel node, double x, double y)
  {
    this.node = node;
    this.x = x;
    this.y = y;
  }

  public LabelModel getModel() {
    return this.node;
  }
}
