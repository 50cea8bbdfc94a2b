/*
 * Tests small helpers around a two-dimensional graph: node filters for edges and realizers,
 * ordering by size, saving and restoring an edge view's state, an undoable selection toggle,
 * detaching an editor, rebuilding an overview copy when the graph changes, and forwarding relay
 * events. JUnit Jupiter creates a new instance for each test method, so every test starts from a
 * fresh graph g holding the three nodes a, b and c.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import h.graph.Node;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class GraphEventsTest {
  final Graph2D g = new Graph2D();
  final Node a = g.createNode(), b = g.createNode(), c = g.createNode();

  @Test
  void newNodeFilterRejectsEdgesTouchingAnOldNode() {
    // The filter gets the set {b} of old nodes, and an edge passes only when neither end is in
    // that set. So a->b and b->c fail, a->c passes, and passing a node instead of an edge throws
    // ClassCastException.
    NewNodeFilter old = new NewNodeFilter(new NodeImporter(), new HashSet<>(List.of(b)));
    assertFalse(old.getBool(g.createEdge(a, b)));
    assertFalse(old.getBool(g.createEdge(b, c)));
    assertTrue(old.getBool(g.createEdge(a, c)));
    assertThrows(ClassCastException.class, () -> old.getBool(a));
  }

  @Test
  void graphFilterMatchesRealizersOfNodesInItsGraph() {
    GraphFilter in = new GraphFilter(g);
    // The realizer of b matches only while b is still in g. After b is removed it no longer
    // matches, and a realizer from another graph does not match either.
    Graph2DView r = g.getRealizer(b);
    assertTrue(in.matches(r));
    g.removeNode(b);
    assertFalse(in.matches(r));
    Graph2D other = new Graph2D();
    assertFalse(in.matches(other.getRealizer(other.createNode())));
  }

  @Test
  void sizeEntriesOrderBySize() {
    // Sorting goes by the size given to the constructor, so sizes 3, 1, 2 come out as 1, 2, 3. Two
    // entries of equal size compare as 0.
    SizeEntry s1 = new SizeEntry(3), s2 = new SizeEntry(1), s3 = new SizeEntry(2);
    List<SizeEntry> l = new ArrayList<>(List.of(s1, s2, s3));
    Collections.sort(l);
    assertEquals(List.of(s2, s3, s1), l);
    assertEquals(0, s1.compareTo(new SizeEntry(3)));
  }

  @Test
  void stateRestorerPutsTheEdgeStateBack() {
    ViewState v = g.getRealizer(g.createEdge(a, b));
    v.state = "s";
    StateRestorer sr = new StateRestorer(v);
    // save disables the view and restore enables it again. The check on g.state shows that
    // restoring also hands the saved state "s" back to the graph.
    sr.save();
    assertFalse(v.isEnabled());
    sr.restore();
    assertTrue(v.isEnabled());
    assertEquals("s", g.state);
  }

  @Test
  void toggleCommandTellsTheViewsOnlyOnUndo() {
    List<Graph2D> told = new ArrayList<>();
    g.addItem(() -> told.add(g));
    Geometry r = g.getRealizer(a);
    ToggleCommand cmd = new ToggleCommand(r, true);
    // execute selects the realizer without telling the item registered on g. undo deselects it and
    // notifies that item exactly once.
    cmd.execute();
    assertTrue(r.isSelected());
    assertTrue(told.isEmpty());
    cmd.undo();
    assertFalse(r.isSelected());
    assertEquals(List.of(g), told);
  }

  @Test
  void detachingTheViewsGraphClearsOnlyItsOwnEditor() {
    new EditorView(g);
    GraphEditor ed = (GraphEditor) g.getEditor();
    // A visitor holding a different editor instance leaves the view's editor installed. Only a
    // visitor holding the same instance clears it.
    new DetachVisitor(new GraphEditor()).visit(g);
    assertSame(ed, g.getEditor());
    new DetachVisitor(ed).visit(g);
    assertNull(g.getEditor());
  }

  @Test
  void graphChangeMovesTheOverview() {
    g.getRealizer(a).setLocation(5, 6);
    g.createEdge(a, c);
    // The factory throws if its node or edge copy hooks are called and only supplies the target
    // graph through createGraph. So the overview copy below cannot come from those hooks.
    OverviewModel m = new OverviewModel(new h.util.GraphCopyFactory() {
      public Node copyNode(h.graph.Graph x, Node n) { throw new AssertionError(); }
      public h.graph.Edge copyEdge(h.graph.Graph x, Node s, Node t, h.graph.Edge e) { throw new AssertionError(); }
      public h.graph.Graph createGraph() { return new Graph2D(); }
      public void preCopy(h.graph.Graph x, h.graph.Graph o) { }
      public void postCopy(h.graph.Graph x, h.graph.Graph o, Map n, Map e) { }
    });
    GraphChangeListener l = new GraphChangeListener(m);
    // An event named "Graph2D" whose new value is g copies g into the overview. The copy has 3
    // nodes, and the edge a->c keeps a's box at x 5.
    l.propertyChange(new PropertyChangeEvent(this, "Graph2D", null, g));
    Graph2D copy = (Graph2D) m.overview;
    assertEquals(3, copy.nodeCount());
    assertEquals(5, copy.getRealizer(copy.edges().edge().source()).getX(), "a->c copied with a's box");
    // An event with any other property name is ignored, so the same copy stays in place.
    l.propertyChange(new PropertyChangeEvent(this, "other", g, null));
    assertSame(copy, m.overview);
    // A new empty graph gives an empty overview, and a null new value clears the overview.
    l.propertyChange(new PropertyChangeEvent(this, "Graph2D", g, new Graph2D()));
    assertEquals(0, m.overview.nodeCount());
    l.propertyChange(new PropertyChangeEvent(this, "Graph2D", null, null));
    assertNull(m.overview);
  }

  @Test
  void eventForwarderRelaysEvents() {
    EventRelay from = new EventRelay(), to = new EventRelay();
    from.listeners.add(new EventForwarder(to));
    List<RelayEvent> got = new ArrayList<>();
    to.listeners.add(got::add);
    RelayEvent e = new RelayEvent(this);
    // forward delivers e to the listeners of from. The forwarder among them passes e on to the
    // listeners of to, so got receives e exactly once.
    EventRelay.forward(from, e);
    assertEquals(List.of(e), got);
  }
}
