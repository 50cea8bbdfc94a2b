package app.dnd;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

public class FramedEdgePainter
    extends EdgePainter {
  /**
   * Client data key for the edge line fill color.
   */
  public static final String FILL_COLOR_KEY = "FramedEdgePainter.fillColor";

  /**
   * Two passes: the frame pass calls paintEnds with sourceEnd true, which adds 0.5 to arrow
   * offsets, and the line pass with false. Each pass runs only when its init method returns true.
   */
  protected void paintEdge(EdgeView edge, EdgeLayout layout,
                           GeneralPath linePath, Graphics2D gfx,
                           boolean havePartner) {
    if (initFramePass(edge, gfx, havePartner))
      paintEnds(edge, gfx, linePath, true);
    if (initLinePass(edge, gfx, havePartner))
      paintEnds(edge, gfx, linePath, false);
  }

  /**
   * Merges the stroked line and the shapes of decorated arrows into one area, then fills and
   * outlines it. Arrows kept out of the area are painted afterwards on top.
   */
  protected void paintEnds(EdgeView edge,
                               Graphics2D gfx, GeneralPath edgePath,
                               boolean sourceEnd) {
    boolean altFlow = Geometry.altFlow;
    boolean sourcePaintNeeded = false;
    boolean targetPaintNeeded = false;

    Paint origPaint = gfx.getPaint();

    // remember the original stroke
    Stroke bs = gfx.getStroke();

    // create a line Area with the same thickness
    Area lineArea = new Area(bs.createStrokedShape(edgePath));

    // add start decorations
    Arrow sd = edge.getSourceArrow();
    if (sd != Arrow.NONE) {
      Shape sh = sd.getShape();
      // Arrows with no shape, or of type OPEN, PLAIN, CROSS or LINE, are painted on their own
      // after the outline. When Geometry.altFlow is set, a shape they have is added too.
      if (sh == null || !isDecorated(sd)) {
        sourcePaintNeeded = true;
      }
      if (sh != null && (!sourcePaintNeeded || altFlow)) {
        // get transformation for the source arrow
        AffineTransform sT = startTransform(edge, edgePath, sd, sourceEnd);

        // add decoration to the line area
        lineArea.add(new Area(sT.createTransformedShape(sh)));
      }
    }

    // add endings
    Arrow ta = edge.getTargetArrow();
    if (ta != Arrow.NONE) {
      Shape sh = ta.getShape();
      if (sh == null || !isDecorated(ta)) {
        targetPaintNeeded = true;
      }
      if (sh != null && (!targetPaintNeeded || altFlow)) {
        // get transformation for the target arrow
        AffineTransform cT = endTransform(edge, edgePath, ta, sourceEnd);

        // add decoration to the line area
        lineArea.add(new Area(cT.createTransformedShape(sh)));
      }
    }

    // create a general path containing the line area
    GeneralPath fillEdge = new GeneralPath();
    // A null transform keeps the area's coordinates, which are already in the edge path's space.
    fillEdge.append(lineArea.getPathIterator(null), false);

    // paint the fill paint
    fillArea(edge, gfx, edgePath, fillEdge, sourceEnd);

    // reset the paint so a new paint can be used for the outline stroke if any.
    gfx.setPaint(origPaint);
    // now paint the outline shape in GeneralPath
    drawOutline(edge, gfx, edgePath, fillEdge, sourceEnd);

    // restore the stroke and paint
    gfx.setStroke(bs);
    // Separately painted arrows then use the caller's stroke and paint, not the width-1 outline
    // stroke.
    gfx.setPaint(origPaint);

    // if requested paint the default arrow at the source anchor
    if (sourcePaintNeeded)
      paintStartDecoration(edge, gfx, edgePath, sd, startTransform(edge, edgePath, sd, sourceEnd));

    // if requested paint the default arrow at the target anchor
    if (targetPaintNeeded)
      paintEndDecoration(edge, gfx, edgePath, ta, endTransform(edge, edgePath, ta, sourceEnd));
  }

  /**
   * Override this to provide additional customization
   * of the paint process for the framed edge.
   * This implementation draws an outline around the fill path.
   *
   * @param edge     the edge
   * @param gfx      used to paint the edge
   * @param edgePath path of the edge
   * @param fillPath path for the outline.
   * @param at       flag passed on to <code>outlineStroke()</code>.
   */
  protected void drawOutline(EdgeView edge,
                             Graphics2D gfx, GeneralPath edgePath,
                             GeneralPath fillPath, boolean at) {
    // configure the stroke
    gfx.setStroke(outlineStroke(edge, at));
    // now paint the outline of the path
    gfx.draw(fillPath);
  }

  /**
   * Override this to provide additional customization
   * of the paint process of the framed edge.
   * This implementation just fills the path with the paint obtained from
   * <code>fillPaint()</code> if any.
   *
   * @param edge     the edge.
   * @param gfx      used to paint the edge.
   * @param edgePath path of the edge
   * @param fillPath path for the outline.
   * @param at       flag passed on to <code>fillPaint()</code>.
   */
  protected void fillArea(EdgeView edge,
                          Graphics2D gfx, GeneralPath edgePath,
                          GeneralPath fillPath, boolean at) {
    Paint fPaint = fillPaint(edge, at);
    if (fPaint != null) {
      gfx.setPaint(fPaint);
      gfx.fill(fillPath);
    }
  }

  /**
   * Creates the start <code>AffineTransform</code> that will be
   * used for the arrow located at the source anchor of
   * the edge.
   */
  protected AffineTransform startTransform(EdgeView edge,
                                              GeneralPath edgePath, Arrow arrow, boolean at) {
    // The offset comes from endOffset, so a subclass overriding endOffset moves the source arrow.
    return edge.getArrowTransform(edgePath, arrow, endOffset(edge, arrow, at), true);
  }

  /**
   * Example: an arrow offset of 3 gives 3.5 on the frame pass and 3 on the line pass.
   */
  protected double endOffset(EdgeView edge, Arrow arrow, boolean at) {
    double additional = at ? .5 : 0;
    return edge.getArrowOffset() + additional;
  }

  /**
   * Creates the end <code>AffineTransform</code> that will be
   * used for the arrow located at the target anchor of
   * the edge.
   */
  protected AffineTransform endTransform(EdgeView edge,
                                            GeneralPath edgePath,
                                            Arrow arrow, boolean at) {
    // The offset comes from startOffset, so a subclass overriding startOffset moves the target
    // arrow.
    return edge.getArrowTransform(edgePath, arrow, startOffset(edge, arrow, at), false);
  }

  protected double startOffset(EdgeView edge, Arrow arrow, boolean at) {
    double additional = at ? .5 : 0;
    return edge.getArrowOffset() + additional;
  }

  /**
   * True means the arrow's shape is merged into the filled area. False means it is painted
   * separately.
   */
  private boolean isDecorated(Arrow arrow) {
    return  Arrow.OPEN != arrow &&
           Arrow.PLAIN != arrow &&
           Arrow.CROSS != arrow &&
           Arrow.LINE != arrow;
  }

  protected void paintStartDecoration(EdgeView edge, Graphics2D gfx,
                                      GeneralPath edgePath, Arrow arrow,
                                      AffineTransform sTransform) {
    // paint the start arrow
    arrow.paint(gfx, sTransform);
  }

  protected void paintEndDecoration(EdgeView edge, Graphics2D gfx,
                                    GeneralPath edgePath, Arrow arrow,
                                    AffineTransform cTransform) {
    // paint the cap arrow
    arrow.paint(gfx, cTransform);
  }

  /**
   * Only a Color stored under FILL_COLOR_KEY on a ClassRegistry edge is used. Any other case
   * returns null, and fillArea then skips the fill.
   */
  protected Paint fillPaint(EdgeView edge, boolean at) {
    if (edge instanceof ClassRegistry) {
      Object o = ((ClassRegistry) edge).getClientData(FILL_COLOR_KEY);
      if (o instanceof Color)
        return (Color) o;
    }

    return null;
  }

  protected Stroke outlineStroke(EdgeView edge, boolean at) {
    LineStroke forStroke = edge.getLineStroke();
    // Style CUSTOM copies caps, join, miter limit and dash pattern at width 1. Every other style goes
    // through LineStroke.create at width 1.
    if (forStroke.getStyle() == LineStroke.CUSTOM) {
      return new BasicStroke(1.0F,
                             forStroke.getEndCap(),
                             forStroke.getLineJoin(),
                             forStroke.getMiterLimit(),
                             forStroke.getDashArray(),
                             forStroke.getDashPhase());
    } else
      return LineStroke.create(1,
                                             forStroke.getStyle());
  }

  /**
   * Style SOLID returns the edge's own stroke. Otherwise the width is rounded, e.g. 2.5 becomes 3,
   * and style SOLID is used.
   */
  protected Stroke lineStroke(EdgeView edge, boolean at) {
    LineStroke forStroke = edge.getLineStroke();
    if (forStroke.getStyle() == LineStroke.SOLID)
      return forStroke;
    else
      return LineStroke.create(Math.round(forStroke.getLineWidth()), LineStroke.SOLID);
  }
}
