package app.dnd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/** The edge realizer Graph2D gives by default (see ViewState). */
public class EdgeView extends ViewState {
  Arrow sourceArrow = Arrow.NONE, targetArrow = Arrow.NONE;
  double arrowOffset;
  LineStroke lineStroke = LineStroke.create(1, LineStroke.SOLID);
  Color lineColor = Color.BLACK;
  EdgePainter painter = new EdgePainter();

  public Arrow getSourceArrow() { return sourceArrow; }

  public void setSourceArrow(Arrow a) { sourceArrow = a; }

  public Arrow getTargetArrow() { return targetArrow; }

  public void setTargetArrow(Arrow a) { targetArrow = a; }

  public void setPainter(EdgePainter p) { painter = p; }

  /** Takes the look of another edge realizer: its arrows, line, painter, port offsets and bends. */
  public void setLook(EdgeView other) {
    sourceArrow = other.sourceArrow;
    targetArrow = other.targetArrow;
    arrowOffset = other.arrowOffset;
    lineStroke = other.lineStroke;
    lineColor = other.lineColor;
    painter = other.painter;
    sourcePort.setOffset(other.sourcePort.offsetX, other.sourcePort.offsetY);
    targetPort.setOffset(other.targetPort.offsetX, other.targetPort.offsetY);
    for (NodeItem b : other.bends) bends.add(new NodeItem(this, b.x, b.y));
  }

  /** How far each arrow's tip stays back from its end of the path. */
  public double getArrowOffset() { return arrowOffset; }

  public void setArrowOffset(double offset) { arrowOffset = offset; }

  public LineStroke getLineStroke() { return lineStroke; }

  public void setLineStroke(LineStroke s) { lineStroke = s; }

  public Color getLineColor() { return lineColor; }

  public void setLineColor(Color c) { lineColor = c; }

  /** Paints the line, then the ports. */
  public void paint(Graphics2D g) {
    paintLine(g);
    sourcePort.paint(g, getSourceNode());
    targetPort.paint(g, getTargetNode());
  }

  /** The line through the painter. */
  void paintLine(Graphics2D g) { painter.paint(this, g); }

  /** Only the line, in the line colour with the graphics' stroke. */
  public void paintSloppy(Graphics2D g) {
    Paint p = g.getPaint();
    g.setPaint(lineColor);
    g.draw(getLayout().toPath());
    g.setPaint(p);
  }

  /**
   * Places an arrow (tip at its origin, pointing along +x) at the source or target end of the path,
   * pointing out of the path, its tip moved back by offset.
   */
  public AffineTransform getArrowTransform(GeneralPath path, Arrow arrow, double offset, boolean source) {
    List<double[]> pts = new ArrayList<>();
    for (PathIterator it = path.getPathIterator(null, 1); !it.isDone(); it.next()) {
      double[] c = new double[6];
      if (it.currentSegment(c) != PathIterator.SEG_CLOSE) pts.add(c);
    }
    int n = pts.size();
    double[] tip = pts.get(source ? 0 : n - 1), from = pts.get(source ? 1 : n - 2);
    AffineTransform t = AffineTransform.getTranslateInstance(tip[0], tip[1]);
    t.rotate(Math.atan2(tip[1] - from[1], tip[0] - from[0]));
    t.translate(-offset, 0);
    return t;
  }
}
