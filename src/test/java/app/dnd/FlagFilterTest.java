/*
 * Tests FlagFilter on a graph from an EditorView. Nodes pass by selection, edges by marking, ports
 * and holders by port flags, edge elements by edge flags, and labels by being shown and by their
 * owner.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FlagFilterTest {
  @Test
  void acceptsByStateAndFlags() {
    Graph2D g = new EditorView(new Graph2D()).getGraph2D();
    h.graph.Node n = g.createNode();
    h.graph.NodeRealizer e = g.createEdge(n, g.createNode());
    FlagFilter f = new FlagFilter(g);
    assertFalse(f.accepts(n));
    g.getRealizer(n).setSelected(true);
    assertTrue(f.accepts(n));
    // A NodeElement is judged by the realizer it returns, so it passes like the selected node.
    assertTrue(f.accepts((NodeElement) () -> g.getRealizer(n)));
    f.setNodeFlags(0);
    assertFalse(f.accepts(n));

    assertFalse(f.accepts(e));
    g.getRealizer(e).setMarked(true);
    assertTrue(f.accepts(e));
    InterfacePort p = new InterfacePort();
    g.getRealizer(e).setTargetPort(p);
    RealizerHolder holder = () -> e;
    f.setPortFlags(FlagFilter.WHEN_FALSE);
    // Under WHEN_FALSE the marked edge, its port and a holder of the edge all fail; under ALWAYS
    // all three pass.
    assertFalse(f.accepts(e) || f.accepts(p) || f.accepts(holder));
    f.setPortFlags(FlagFilter.ALWAYS);
    assertTrue(f.accepts(e) && f.accepts(p) && f.accepts(holder));

    assertFalse(f.accepts((EdgeElement) () -> false));
    f.setEdgeFlags(FlagFilter.WHEN_FALSE);
    assertTrue(f.accepts((EdgeElement) () -> false));

    assertTrue(f.accepts(label(true, null)));
    assertTrue(f.accepts(label(true, () -> true)));
    assertFalse(f.accepts(label(true, () -> false)));
    // A shown label with no owner passes while an owner decides for it, and a hidden label fails.
    assertFalse(f.accepts(label(false, null)));
    assertFalse(f.accepts("unknown"));
  }

  static LabelElement label(boolean shown, LabelElement.Owner owner) {
    return new LabelElement() {
      public boolean isShown() { return shown; }
      public Owner getOwnerElement() { return owner; }
    };
  }
}
