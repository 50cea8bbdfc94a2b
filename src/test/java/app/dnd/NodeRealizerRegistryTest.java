/*
 * Tests the registry of named node realizer configs: registering a map of implementations keyed by
 * type, looking them up by name and type, applying a config to a GenericNodeRealizer, listing and
 * removing names, and painting through a config's ItemPainter. The two tests use distinct config
 * names, "n" and "painted", on the registry returned by GenericNodeRealizer.getRegistry().
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class NodeRealizerRegistryTest {
  @Test
  void registersLooksUpSetsAndRemovesConfigs() {
    NodeRealizerRegistry reg = GenericNodeRealizer.getRegistry();
    List<String> calls = new ArrayList<>();
    NodeVisitor visitor = n -> calls.add("visit");
    ItemPainter painter = new ItemPainter() {
      public void paintForeground(Geometry item, Graphics2D g) {}
      public void paintBackground(Geometry item, Graphics2D g) {}
    };
    EdgeHandler handler = (g, e) -> {};
    PointLocator locator = (g, y) -> null;
    Xq xq = (v, x, y) -> 1;
    Map m = reg.createMap();
    m.put(NodeVisitor.class, visitor);
    m.put(ItemPainter.class, painter);
    m.put(EdgeHandler.class, handler);
    m.put(PointLocator.class, locator);
    m.put(Xq.class, xq);
    reg.register("n", m);
    m.clear(); // the config keeps what was given
    // Each lookup by name and type returns the registered instance. An unregistered type such as
    // XR or Object, or an unknown name, gives null.
    assertSame(visitor, reg.lookup("n", NodeVisitor.class));
    assertSame(painter, reg.lookup("n", ItemPainter.class));
    assertSame(handler, reg.lookup("n", EdgeHandler.class));
    assertSame(locator, reg.lookup("n", PointLocator.class));
    assertSame(xq, reg.lookup("n", Xq.class));
    assertNull(reg.lookup("n", XR.class));
    assertNull(reg.lookup("n", Object.class));
    assertNull(reg.lookup("none", Xq.class));

    Graph2D g = new Graph2D();
    GenericNodeRealizer r = new GenericNodeRealizer();
    g.createNode(r);
    g.addItem(() -> calls.add("update"));
    // Applying the config calls the visitor on the node and then updates the graph's item.
    // Applying the same name again runs nothing, and an unknown name throws
    // IllegalArgumentException.
    reg.setConfig(r, "n");
    assertEquals(List.of("visit", "update"), calls);
    reg.setConfig(r, "n"); // same config: nothing runs
    assertEquals(2, calls.size());
    assertThrows(IllegalArgumentException.class, () -> reg.setConfig(r, "none"));

    // The names set is a live read-only view: the removal of "n" shows up in it, and removing
    // through it throws UnsupportedOperationException.
    Set names = reg.getConfigNames();
    assertTrue(names.contains("n"));
    reg.removeConfig("n");
    assertFalse(names.contains("n"));
    assertThrows(UnsupportedOperationException.class, () -> names.remove("x"));
  }

  @Test
  void genericRealizerPaintsThroughItsConfigsItemPainter() {
    NodeRealizerRegistry reg = GenericNodeRealizer.getRegistry();
    List<String> calls = new ArrayList<>();
    Map m = reg.createMap();
    m.put(ItemPainter.class, new ItemPainter() {
      public void paintForeground(Geometry item, Graphics2D g) { calls.add("fore"); }
      public void paintBackground(Geometry item, Graphics2D g) { calls.add("back"); }
    });
    reg.register("painted", m);
    Graph2D g = new Graph2D();
    GenericNodeRealizer r = new GenericNodeRealizer();
    g.createNode(r);
    reg.setConfig(r, "painted");
    // Painting a view of the graph calls the config's painter with paintBackground before
    // paintForeground.
    ViewModesTest.view(g).getCanvasComponent().paint(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
    assertEquals(List.of("back", "fore"), calls);
  }
}
