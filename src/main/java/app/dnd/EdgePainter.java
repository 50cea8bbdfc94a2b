package app.dnd;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/** Paints an edge realizer's line in two passes: a frame for a marked (selected) edge, then the line with its arrows. */
public class EdgePainter {
  /** Paints the edge along its layout; the graphics keep their stroke and paint. */
  public void paint(EdgeView edge, Graphics2D gfx) {
    Stroke s = gfx.getStroke();
    Paint p = gfx.getPaint();
    EdgeLayout layout = edge.getLayout();
    paintEdge(edge, layout, layout.toPath(), gfx, edge.isMarked());
    gfx.setStroke(s);
    gfx.setPaint(p);
  }

  /** The hook: runs each pass whose init method returns true. */
  protected void paintEdge(EdgeView edge, EdgeLayout layout, GeneralPath path, Graphics2D gfx, boolean selected) {
    if (initFramePass(edge, gfx, selected)) gfx.draw(path);
    if (initLinePass(edge, gfx, selected)) {
      gfx.draw(path);
      Arrow a = edge.getSourceArrow();
      a.paint(gfx, edge.getArrowTransform(path, a, edge.getArrowOffset(), true));
      a = edge.getTargetArrow();
      a.paint(gfx, edge.getArrowTransform(path, a, edge.getArrowOffset(), false));
    }
  }

  /** Only a marked edge has a frame: its line 4 px wider, solid, in the line colour. */
  protected boolean initFramePass(EdgeView edge, Graphics2D gfx, boolean selected) {
    if (!selected) return false;
    gfx.setStroke(LineStroke.create(edge.getLineStroke().getLineWidth() + 4, LineStroke.SOLID));
    gfx.setPaint(edge.getLineColor());
    return true;
  }

  protected boolean initLinePass(EdgeView edge, Graphics2D gfx, boolean selected) {
    gfx.setStroke(lineStroke(edge, selected));
    gfx.setPaint(edge.getLineColor());
    return true;
  }

  protected Stroke lineStroke(EdgeView edge, boolean selected) {
    return edge.getLineStroke();
  }
}
