package app.dnd;

import java.awt.BasicStroke;

/** An edge's line stroke: a BasicStroke with a style (solid, dashed, dotted, or custom). */
public class LineStroke extends BasicStroke {
  public static final byte SOLID = 0, DASHED = 1, DOTTED = 2, CUSTOM = 127;
  private final byte style;

  /** A CUSTOM stroke with the given caps, join and dash. */
  public LineStroke(float width, int cap, int join, float miterLimit, float[] dash, float dashPhase) {
    this(width, cap, join, miterLimit, dash, dashPhase, CUSTOM);
  }

  private LineStroke(float width, int cap, int join, float miterLimit, float[] dash, float dashPhase, byte style) {
    super(width, cap, join, miterLimit, dash, dashPhase);
    this.style = style;
  }

  /** A stroke of the given width and style; dashes grow with the width. */
  public static LineStroke create(float width, byte style) {
    float w = Math.max(width, 1);
    float[] dash = style == DASHED ? new float[] {4 * w, 4 * w} : style == DOTTED ? new float[] {w, 2 * w} : null;
    return new LineStroke(width, CAP_BUTT, JOIN_MITER, 10, dash, 0, style);
  }

  public byte getStyle() { return style; }
}
