/*
 * Tests IconPort, ChannelMarker and EdgeIntersector, reusing the image, pixel and node helpers
 * from PaintEdgeTest. Sq is a serializable record icon that fills a red rectangle of its own width
 * and height 10, so its equality compares the width, and the port test relies on that when it
 * reads an icon back.
 */
package app.dnd;

import static app.dnd.PaintEdgeTest.*;
import static org.junit.jupiter.api.Assertions.*;

import app.geom.Offset;
import app.layout.Dimension2;
import java.awt.*;
import java.awt.geom.*;
import java.awt.image.BufferedImage;
import java.io.*;
import javax.swing.Icon;
import org.junit.jupiter.api.Test;

class PaintPortTest {
  record Sq(int w) implements Icon, Serializable {
    public void paintIcon(Component c, Graphics g, int x, int y) { g.setColor(Color.RED); g.fillRect(x, y, w, 10); }
    public int getIconWidth() { return w; }
    public int getIconHeight() { return 10; }
  }

  @Test
  void iconPortBoundsAndEndpoint() {
    IconPort p = new IconPort(new Sq(16));
    Geometry n = new Geometry();
    p.setOffset(5, 0);
    Rectangle2D b = new Rectangle2D.Double(20, 15, 0, 0);
    // With b starting as the point (20, 15), addBounds grows it to the 16 by 10 icon box (12, 10,
    // 16, 10), which is centred on that point.
    p.addBounds(b, n);
    assertEquals(new Rectangle2D.Double(12, 10, 16, 10), b);
    n.setLocation(-30, -40);
    n.setSize(30, 40);
    Point2D ar = new Point2D.Double();
    // For the node box (-30, -40, 30, 40) and the direction (30, 40), the call succeeds, the
    // coordinates of ar sum to 22.4, and offsetX becomes 4.8. The direction (-10, -10) makes it
    // return false.
    assertTrue(p.adjustEndpoint(n, -15, -20, 30, 40, ar));
    assertEquals(9.6 + 12.8, ar.getX() + ar.getY(), 1e-6);
    assertEquals(4.8f, p.offsetX, 1e-5);
    assertFalse(p.adjustEndpoint(n, -15, -20, -10, -10, ar));
  }

  @Test
  void iconPortPaintsAndHitsItsIconOutsideTheNode() throws Exception {
    Graph2D g = new Graph2D();
    EdgeView e = g.getRealizer(g.createEdge(node(g, 0, 0, 30), node(g, 100, 0, 30)));
    IconPort p = new IconPort(new Sq(10));
    e.setSourcePort(p);
    BufferedImage i = image(140, 30);
    e.paint(i.createGraphics());
    // With 30-wide nodes at x 0 and x 100, the 10-wide icon is drawn red at x 35, just outside the
    // source node, while x 25 inside the node stays white.
    assertTrue(rgb(i, 35, 15) == 0xFF0000 && rgb(i, 25, 15) == 0xFFFFFF);
    // contains covers x 35 and x 15 but not x 60, and after the edge is removed it covers nothing.
    assertTrue(p.contains(35, 15) && p.contains(15, 15) && !p.contains(60, 15));
    g.removeEdge(g.edges().edge());
    assertFalse(p.contains(15, 15));

    p.setOffset(3, 4);
    ByteArrayOutputStream b = new ByteArrayOutputStream(), v1 = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(b); ObjectOutputStream o1 = new ObjectOutputStream(v1)) {
      // Writing and reading back restores the anchor (3, 4) and an equal icon. A stream holding
      // only the byte 1 is rejected with UnknownFormatException.
      p.writeExternalState(out);
      o1.writeByte(1);
    }
    IconPort q = new IconPort();
    q.readExternalState(new ObjectInputStream(new ByteArrayInputStream(b.toByteArray())));
    assertTrue(q.getAnchorX() == 3 && q.getAnchorY() == 4 && q.getIcon().equals(new Sq(10)));
    assertThrows(app.io.UnknownFormatException.class, () -> q.readExternalState(new ObjectInputStream(new ByteArrayInputStream(v1.toByteArray()))));
  }

  @Test
  void channelMarkerBoundsAndBracketsForBothPositions() {
    // t0 is a wide target and t1 is the same shape turned upright, so position 1 is checked
    // against the transposed case.
    Rectangle2D t0 = new Rectangle2D.Double(100, 50, 50, 20), t1 = new Rectangle2D.Double(50, 100, 20, 50);
    ChannelMarker m = marker(0, 200), other = marker(0, 50), m1 = marker(1, 200);
    assertEquals(new Rectangle(62, 20, 158, 80), m.computeBounds(t0));
    // A marker at 200 yields the bounds (62, 20, 158, 80), and one at 50 yields (30, 20, 298, 80).
    // The position-1 marker on t1 yields the transposed rectangle of the first.
    assertEquals(new Rectangle(30, 20, 298, 80), other.computeBounds(t0));
    assertEquals(new Rectangle(20, 62, 80, 158), m1.computeBounds(t1));
    Paintable p = m.createPainter(t0);
    BufferedImage i = image(220, 220), j = image(220, 220);
    Graphics2D g = i.createGraphics(), h = j.createGraphics();
    g.setColor(Color.BLACK);
    h.setColor(Color.BLACK);
    p.paint(g); // lines at both limits and target sides, dashed ones between them
    // The pixels at y 40, 80 and 70 are black, and white is kept inside the target at (150, 60)
    // and, in the upright case, at (60, 150).
    assertEquals(0, rgb(i, 150, 40) | rgb(i, 150, 80) | rgb(i, 150, 70) | rgb(i, 82, 42));
    m1.createPainter(t1).paint(h);
    assertEquals(0, rgb(j, 40, 150) | rgb(j, 80, 150) | rgb(j, 42, 82));
    assertEquals(0xFFFFFF, rgb(i, 150, 60) & rgb(j, 60, 150));
  }

  /**
   * Builds a marker at position 0 or 1 whose offset is (at, at). All other constructor arguments
   * are fixed.
   */
  static ChannelMarker marker(int position, double at) {
    return new ChannelMarker((byte) position, (byte) 1, new app.core.Offset(at, at), 90, 300, null, 0, 40, 80);
  }

  @Test
  void edgeIntersectorFindsTheBorderWithOrWithoutFallback() {
    Graph2D g = new Graph2D();
    // Both intersectors work on the same edge, and only the second has the fallback flag set.
    EdgeIntersector plain = new EdgeIntersector(g, false, true), fallback = new EdgeIntersector(g, true, true);
    plain.realizer = fallback.realizer = g.createEdge(node(g, 0, 0, 30), node(g, 100, 0, 30));
    Dimension2 d = new Dimension2(0, 0, 30, 30);
    Offset o = plain.computeOffset(d, 0, -30, 0, 1); // walks down from above to the top border
    assertTrue(Math.abs(o.x) + Math.abs(o.y + 15) < 1e-6);
    // A zero direction gives null, and so does a box 31 wide. Walking upward gives null without
    // fallback, while the fallback intersector still finds the top border at y -15.
    assertNull(plain.computeOffset(d, 0, 0, 0, 1));
    assertNull(plain.computeOffset(new Dimension2(0, 0, 31, 30), 0, -30, 0, 1));
    assertNull(plain.computeOffset(d, 0, -30, 0, -1));
    assertEquals(-15, fallback.computeOffset(d, 0, -30, 0, -1).y, 1e-6);
  }
}
