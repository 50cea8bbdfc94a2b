/*
 * Tests painting helpers by drawing into off-screen images and reading pixels back with the image
 * and rgb helpers imported from PaintEdgeTest. The cases cover a scaled painter that maps bounds
 * through a view's offset and zoom, or through a transform passed as a rendering hint. They also
 * cover the bounds union and paint order of a composite, a painter that draws only edges, and a
 * wrapper that follows its view's location. The last two cases check that typed rendering keys
 * reject wrong types and reused ids, and that scratch buffers are kept per thread.
 */
package app.dnd;

import static app.dnd.PaintEdgeTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class PaintViewTest {
  /**
   * Minimal Paintable that fills its rectangle in one colour; getBounds hands out a new Rectangle,
   * so callers cannot change r through it.
   */
  record Box(Rectangle r, Color c) implements Paintable {
    public void paint(Graphics2D g) { g.setColor(c); g.fill(r); }
    public Rectangle getBounds() { return new Rectangle(r); }
  }

  @Test
  void scaledPainterMapsThroughViewOrAttachedTransform() {
    ScaledPainter p = new ScaledPainter(new ViewContext() {
      public Point2D getViewOffset() { return new Point2D.Double(10, 0); }
      public double getZoom() { return 2; }
    }, new Box(new Rectangle(20, 0, 40, 10), Color.RED)); // view x = 10 + x / 2
    // World x 20 to 60 maps to view 10 + 20 / 2 = 20 up to 10 + 60 / 2 = 40, so the width is 20,
    // and the height 10 becomes 5.
    assertEquals(new Rectangle(20, 0, 20, 5), p.getBounds());
    BufferedImage i = image(120, 20), t = image(120, 20);
    Graphics2D g = i.createGraphics();
    p.paint(g);
    assertTrue(rgb(i, 25, 2) == 0xFF0000 && rgb(i, 45, 2) == 0xFFFFFF);
    g = t.createGraphics();
    // With the hint set, the box is expected to be placed by the attached translate instead of the
    // view: x 20 to 60 shifts by 50 to 70 to 110, so (100, 8) is red and (25, 2), red before, is
    // now white.
    g.setRenderingHint(TransformUtil.KEY, new TransformHolder(AffineTransform.getTranslateInstance(50, 0)));
    p.paint(g);
    assertTrue(rgb(t, 100, 8) == 0xFF0000 && rgb(t, 25, 2) == 0xFFFFFF);
  }

  @Test
  void compositeUnionsAndPaintsChildrenInOrder() {
    CompositeBoundsItem c = new CompositeBoundsItem();
    // A composite with no children is expected to report a width of -1.
    assertEquals(-1, c.getBounds().width);
    c.add(new Box(new Rectangle(0, 0, 10, 10), Color.RED));
    c.add(new Box(new Rectangle(5, 5, 10, 10), Color.BLUE));
    assertEquals(new Rectangle(0, 0, 15, 15), c.getBounds());
    EditorView v = ViewModesTest.view(new Graph2D()); // world (0, 0) at (200, 150)
    v.addListener(c);
    BufferedImage i = image(400, 300);
    v.getCanvasComponent().paint(i.createGraphics());
    // Screen (202, 152) is world (2, 2), inside only the red box; (207, 157) is world (7, 7),
    // inside both, and shows blue because the blue child was added, and so painted, second.
    assertTrue(rgb(i, 202, 152) == 0xFF0000 && rgb(i, 207, 157) == 0x0000FF);
  }

  @Test
  void compositePainterPaintsOnlyEdges() {
    CompositePainter g = new CompositePainter();
    edge(g);
    BufferedImage i = image(200, 100);
    g.paint(i.createGraphics());
    // The bitwise AND of the pixels on and just above the line y 50 must be zero, so the two share
    // no colour bit.
    assertEquals(0, rgb(i, 100, 50) & rgb(i, 100, 49));
    assertEquals(0xFFFFFF, rgb(i, 10, 45));
    assertEquals(new Rectangle(0, 40, 200, 20), g.getBounds());
    // A point at the edge's end finds its node, while a point in the middle of the edge finds
    // nothing.
    assertSame(g.nodes().node(), g.locate(new Point2D.Double(10, 50)));
    assertNull(g.locate(new Point2D.Double(100, 50)));
  }

  @Test
  void wrapperFollowsItsView() {
    Graph2DView v = new Graph2DView();
    PaintableWrapper w = new PaintableWrapper(v);
    v.setLocation(50, 0);
    assertEquals(new Rectangle(50, 0, 30, 30), w.getBounds());
    BufferedImage i = image(100, 40);
    w.paint(i.createGraphics());
    // The wrapper paints the view at its x of 50: (60, 10) inside shows the fill colour, (50, 10)
    // on the left edge is black, and the view's paint flag is cleared afterwards.
    assertTrue(rgb(i, 60, 10) == 0xFFCC66 && rgb(i, 50, 10) == 0 && !v.getPaintFlag());
  }

  @Test
  void renderingKeyTakesValuesOfItsTypeAndItsIdOnce() {
    TypedRenderingKey k = new TypedRenderingKey(901, Number.class, "num");
    assertTrue(k.isCompatibleValue(1) && k.isCompatibleValue(null) && !k.isCompatibleValue("1"));
    // Id 901 is already held by k, so a second key with the same id is refused even with another
    // name.
    assertThrows(IllegalArgumentException.class, () -> new TypedRenderingKey(901, Number.class, "again"));
  }

  @Test
  void scratchBuffersAreOnePerThread() throws Exception {
    ScratchBufferHolder h = new ScratchBufferHolder();
    Object[] other = new Object[1];
    Thread t = new Thread(() -> other[0] = h.get());
    t.start();
    t.join();
    // Repeated calls on one thread return the same buffer, while the other thread got a different
    // ScratchBuffer.
    assertTrue(h.get() == h.get() && h.get() != other[0] && other[0] instanceof ScratchBuffer);
  }
}
