package app.dnd;

/** A handle at a point of an item, grabbed at an offset from that point. */
public abstract class Handle {
  private final h.geom.Offset offset;

  /** The point index is not needed by the moves here. */
  protected Handle(h.geom.Offset offset, byte pointIndex) { this.offset = offset; }

  /** The handle's point for the pointer at x: the grab offset added. */
  protected double adjustX(double x) { return x + offset.x; }

  protected double adjustY(double y) { return y + offset.y; }
}
