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
    ConnectorModel cm = told::add;
    Map m = reg.createDefaults();
    m.put(ConnectorModel.class, cm);
    reg.loadConfig("a", m);
    reg.loadConfig("b", reg.createDefaults());
    Set names = reg.getNames();
    assertTrue(names.contains("a") && names.contains("b"));
    assertThrows(UnsupportedOperationException.class, () -> names.add("c"));
    assertSame(cm, reg.getEntry("a", ConnectorModel.class));
    assertTrue(reg.getEntry("a", BendHandler.class) instanceof DefaultNodeHandler);
    assertNull(reg.getEntry("a", DefaultNodeHandler.class)); // by exact type only
    assertNull(reg.getEntry("a", EdgeSpacing.class));
    assertNull(reg.getEntry("none", BendHandler.class));

    ClassRegistry edge = new ClassRegistry();
    int[] resets = {0};
    edge.owner = new Graph2D();
    edge.owner.setObserver(g -> resets[0]++);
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
    assertThrows(IllegalArgumentException.class, () -> reg.apply(edge, "a"));
  }

  @Test
  void loadWithoutPathCalculatorOrBendHandlerIsRefused() {
    reg.loadConfig("c", reg.createDefaults());
    Object old = reg.getEntry("c", PathCalculator.class);
    for (Class missing : new Class[] {PathCalculator.class, BendHandler.class}) {
      Map m = reg.createDefaults();
      m.remove(missing);
      Exception e = assertThrows(IllegalArgumentException.class, () -> reg.loadConfig("c", m));
      assertEquals("Need " + missing.getSimpleName() + " instance!", e.getMessage());
    }
    assertSame(old, reg.getEntry("c", PathCalculator.class));
  }
}
