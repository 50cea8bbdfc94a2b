package app.dnd;

import java.awt.geom.AffineTransform;

/** A transform attached to a Graphics2D as the value of TransformUtil.KEY. */
final class TransformHolder {
  private final AffineTransform transform;

  TransformHolder(AffineTransform transform) { this.transform = transform; }

  AffineTransform get() { return transform; }
}
