package h.layout;

import h.geom.Offset;

/** An edge's end points in a layout, each relative to the centre of its end node. */
public class EdgeLayout {
  private Offset sourcePoint, targetPoint;

  public EdgeLayout(Offset sourcePoint, Offset targetPoint) {
    this.sourcePoint = sourcePoint;
    this.targetPoint = targetPoint;
  }

  public Offset getSourcePoint() { return sourcePoint; }

  public Offset getTargetPoint() { return targetPoint; }

  public void setSourcePoint(Offset p) { sourcePoint = p; }

  public void setTargetPoint(Offset p) { targetPoint = p; }
}
