/*
 * Tests FramedEdgePainter, which paints an edge as a filled band inside an outline, and the
 * strokes and arrow offsets it derives for its passes. The static helpers make a white image, read
 * a pixel without alpha, and build a horizontal edge between two 20 by 20 nodes; PaintPortTest
 * reuses them.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class PaintEdgeTest {
  static BufferedImage image(int w, int h) {
    // Filling the image white makes every unpainted pixel read 0xFFFFFF.
    BufferedImage i = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = i.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, w, h);
    return i;
  }

  static int rgb(BufferedImage i, int x, int y) { return i.getRGB(x, y) & 0xFFFFFF; }

  static h.graph.Node node(Graph2D g, double x, double y, double size) {
    h.graph.Node n = g.createNode();
    g.getRealizer(n).setLocation(x, y);
    g.getRealizer(n).setSize(size, size);
    return n;
  }

  /** The line runs from (20,50) to (180,50). */
  static EdgeView edge(Graph2D g) { return g.getRealizer(g.createEdge(node(g, 0, 40, 20), node(g, 180, 40, 20))); }

  @Test
  void framedEdgeFillsInsideItsOutlineWithDecoratedArrowsMerged() {
    Graph2D g = new Graph2D();
    // The installed edge support makes each new edge a ClassRegistry, whose painter and clientData
    // the test then sets.
    g.installEdgeSupport(new DefaultEdgeSupport() { public EdgeView createRealizer() { return new ClassRegistry(); } });
    ClassRegistry e = (ClassRegistry) edge(g);
    e.painter = new FramedEdgePainter();
    e.setLineStroke(LineStroke.create(10, LineStroke.SOLID));
    e.setLineColor(Color.BLUE);
    e.clientData.put(FramedEdgePainter.FILL_COLOR_KEY, Color.RED);
    e.setTargetArrow(Arrow.DIAMOND);
    e.setSourceArrow(Arrow.PLAIN);
    BufferedImage i = image(200, 100), sel = image(200, 100);
    e.paint(i.createGraphics());
    // The 10-wide band around y 50 is red inside, has a blue outline at y 44 and 45, and is white
    // at y 42.
    assertEquals(0xFF0000, rgb(i, 100, 50));
    assertEquals(0x0000FF, rgb(i, 100, 45) & rgb(i, 100, 44)); // outline
    assertEquals(0xFFFFFF, rgb(i, 100, 42));
    assertEquals(0xFF0000, rgb(i, 168, 58)); // diamond merged into the filled area
    assertEquals(0x0000FF, rgb(i, 28, 50)); // plain arrow on top in the line colour
    e.setMarked(true); // the frame pass adds a wider outline
    e.paint(sel.createGraphics());
    assertEquals(0x0000FF, rgb(sel, 100, 43) & rgb(sel, 100, 42));
  }

  @Test
  void strokesAndOffsetsOfThePasses() {
    FramedEdgePainter p = new FramedEdgePainter();
    EdgeView v = new EdgeView();
    v.setArrowOffset(3);
    // With an arrow offset of 3 and a plain arrow, endOffset with true gives 3.5 and startOffset
    // with false gives 3.
    assertTrue(p.endOffset(v, Arrow.PLAIN, true) == 3.5 && p.startOffset(v, Arrow.PLAIN, false) == 3);
    v.lineStroke = LineStroke.create(2.5f, LineStroke.DASHED);
    // A dashed stroke of width 2.5 gives a solid line stroke of width 3 and a dashed outline of
    // width 1.
    LineStroke line = (LineStroke) p.lineStroke(v, false), outline = (LineStroke) p.outlineStroke(v, false);
    assertTrue(line.getLineWidth() == 3 && line.getDashArray() == null);
    assertTrue(outline.getLineWidth() == 1 && outline.getStyle() == LineStroke.DASHED);
    v.lineStroke = new LineStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 10, new float[] {2, 3}, 1);
    // A custom stroke keeps its cap, join, miter limit, dashes and phase in the outline, with the
    // width set to 1.
    BasicStroke custom = (BasicStroke) p.outlineStroke(v, false);
    assertEquals(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 10, new float[] {2, 3}, 1), custom);
    v.lineStroke = LineStroke.create(2, LineStroke.SOLID);
    // A solid stroke of width 2 is returned as it is.
    assertSame(v.getLineStroke(), p.lineStroke(v, false));
  }
}
