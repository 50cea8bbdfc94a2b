/*
 * Tests the registry from ClassRegistry.getRegistry(). It covers loading named configs from a
 * defaults map and looking entries up by their class key. It checks applying a config to an edge
 * realizer, and painting and bend editing through a loaded config. It also checks that a config
 * lacking a PathCalculator or a BendHandler is refused.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class ConfigRegistryTest {
  final ConfigRegistry reg = ClassRegistry.getRegistry();

  @Test
  void loadsLooksUpAppliesAndRemovesNamedConfigs() {
    List<ClassRegistry> told = new ArrayList<>();
    // The connector model records each realizer it is told about, so the test can count how often
    // apply reaches it.
    ConnectorModel cm = told::add;
    Map m = reg.createDefaults();
    m.put(ConnectorModel.class, cm);
    reg.loadConfig("a", m);
    reg.loadConfig("b", reg.createDefaults());
    Set names = reg.getNames();
    assertTrue(names.contains("a") && names.contains("b"));
    // getNames gives a read-only view: adding throws, yet the later removal of "a" shows through
    // it.
    assertThrows(UnsupportedOperationException.class, () -> names.add("c"));
    assertSame(cm, reg.getEntry("a", ConnectorModel.class));
    // createDefaults puts a DefaultNodeHandler under BendHandler; EdgeSpacing has no default
    // entry, and an unknown config name also gives null.
    assertTrue(reg.getEntry("a", BendHandler.class) instanceof DefaultNodeHandler);
    assertNull(reg.getEntry("a", DefaultNodeHandler.class)); // by exact type only
    assertNull(reg.getEntry("a", EdgeSpacing.class));
    assertNull(reg.getEntry("none", BendHandler.class));

    ClassRegistry edge = new ClassRegistry();
    int[] resets = {0};
    edge.owner = new Graph2D();
    // The owner graph's item counts one reset for each apply that actually changes the edge's
    // config.
    edge.owner.addItem(() -> resets[0]++);
    reg.apply(edge, "a");
    assertEquals(List.of(edge), told);
    assertEquals(1, resets[0]);
    reg.apply(edge, "a"); // already current: nothing happens
    assertEquals(1, told.size());
    assertEquals(1, resets[0]);
    reg.apply(edge, "b");
    assertEquals(2, resets[0]);

    reg.remove("a");
    assertFalse(names.contains("a"));
    // Once a name has been removed, applying it is refused with an IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> reg.apply(edge, "a"));
  }

  @Test
  void configurableEdgePaintsAndEditsBendsThroughItsConfig() {
    List<String> calls = new ArrayList<>();
    Map m = reg.createDefaults();
    m.put(ShapePainter.class, (ShapePainter) (state, context, path, g) -> calls.add("shape"));
    m.put(BendHandler.class, new DefaultNodeHandler() {
      public NodeItem findNodeAt(ViewState v, NodeItemList l, double x, double y) { calls.add("find"); return super.findNodeAt(v, l, x, y); }
      public NodeItem removeNode(ViewState v, NodeItemList l, NodeItem b) { calls.add("remove"); return super.removeNode(v, l, b); }
    });
    reg.loadConfig("shaped", m);
    Graph2D g = new Graph2D();
    g.installEdgeSupport(new DefaultEdgeSupport() { public EdgeView createRealizer() { return new ClassRegistry(); } });
    ClassRegistry e = (ClassRegistry) PaintEdgeTest.edge(g); // (20,50) to (180,50)
    reg.apply(e, "shaped");
    e.paint(PaintEdgeTest.image(200, 100).createGraphics());
    NodeItem a = e.nodeAt(100, 50), b = e.nodeAt(150, 50); // the realizer's own for the first segment, then the handler's
    assertEquals(List.of(a, b), e.bends);
    assertSame(a, e.removeBend(a));
    assertEquals(List.of(b), e.bends);
    // The call order shows that painting goes through the ShapePainter, each nodeAt reaches the
    // handler's findNodeAt, and removeBend reaches its removeNode.
    assertEquals(List.of("shape", "find", "find", "remove"), calls);
  }

  @Test
  void loadWithoutPathCalculatorOrBendHandlerIsRefused() {
    reg.loadConfig("c", reg.createDefaults());
    Object old = reg.getEntry("c", PathCalculator.class);
    for (Class missing : new Class[] {PathCalculator.class, BendHandler.class}) {
      Map m = reg.createDefaults();
      m.remove(missing);
      Exception e = assertThrows(IllegalArgumentException.class, () -> reg.loadConfig("c", m));
      // For example, "Need PathCalculator instance!" when the PathCalculator entry was removed.
      assertEquals("Need " + missing.getSimpleName() + " instance!", e.getMessage());
    }
    // A refused load leaves the earlier "c" config in place, which shows in the unchanged
    // PathCalculator.
    assertSame(old, reg.getEntry("c", PathCalculator.class));
  }
}
