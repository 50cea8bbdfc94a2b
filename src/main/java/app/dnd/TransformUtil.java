package app.dnd;

import java.awt.Graphics2D;

/** Reads the transform attached to a Graphics2D through a rendering hint. */
final class TransformUtil {
  static final TypedRenderingKey KEY = new TypedRenderingKey(1, TransformHolder.class, "TransformHolder");

  /** The holder attached to g, or null. */
  static TransformHolder get(Graphics2D g) { return (TransformHolder) g.getRenderingHint(KEY); }
}
