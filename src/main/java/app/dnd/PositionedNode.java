/*
 * Immutable label parameter holding an x and y pair together with the offset label model it
 * belongs to.
 */
package app.dnd;

final class PositionedNode
  implements LabelParameter
{
  final OffsetLabelModel model;
  final double x;
  final double y;

  PositionedNode(OffsetLabelModel model, double x, double y)
  {
    this.model = model;
    this.x = x;
    this.y = y;
  }

  public LabelModel getModel() {
    return this.model;
  }
}
