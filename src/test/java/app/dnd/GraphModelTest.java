/*
 * Tests copying and moving graph items from a source graph to a target graph, and undo and redo on
 * the source graph. The shared fixture is a source graph with the path a->b->c, an empty target
 * graph, and one GraphTransfer whose mappings tie source items to their copies across commands.
 * The tests cover NodeCopier with an insertion filter, and transfer commands that copy, remove or
 * re-attach mapped items. They also check that node boxes and edge looks survive a copy between
 * Graph2Ds, and that edge order survives undo.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Command;
import h.graph.Graph;
import h.graph.Node;
import h.graph.NodeRealizer;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class GraphModelTest {
  final Graph src = new Graph(), dst = new Graph();
  final Node a = src.createNode(), b = src.createNode(), c = src.createNode();
  /**
   * createEdge returns a NodeRealizer, which these tests use as the edge type.
   */
  final NodeRealizer ab = src.createEdge(a, b), bc = src.createEdge(b, c);
  final GraphTransfer t = new GraphTransfer();

  /**
   * Builds a filter that refuses to insert or remove the single item x, compared by identity, and
   * accepts every other item.
   */
  static RemovalFilter rejecting(Object x) {
    return new RemovalFilter() {
      public boolean acceptInsertion(app.graph.Node n) { return n != x; }
      public boolean acceptInsertion(app.graph.Edge e) { return e != x; }
      public boolean acceptRemoval(app.graph.Edge e) { return e != x; }
    };
  }

  @Test
  void nodeCopierCopiesAcceptedItemsAndEdgesWithBothEndsMapped() {
    // This helper always returns null. Even so, copyAll still puts copies of a and b into dst, as
    // the node count below shows.
    NodeUtil none = new NodeUtil() {
      app.graph.Node copyNode(app.graph.Graph s, app.graph.Node n, app.graph.Graph g) { return null; }
    };
    h.util.Mapping m = new h.util.Mapping();
    app.graph.NodeList nodes = new app.graph.NodeList();
    app.graph.EdgeList edges = new app.graph.EdgeList();
    // The filter refuses c, so only a and b are copied and recorded in the mapping. a->b is copied
    // because both of its ends have copies, while b->c is skipped because c has none.
    new NodeCopier(none, m, rejecting(c)).copyAll(src, src.nodes(), src.edges(), dst, nodes, edges);
    assertEquals(List.of(m.copyOf(a), m.copyOf(b)), nodes);
    assertEquals(2, dst.nodeCount());
    NodeRealizer e = (NodeRealizer) m.copyOf(ab);
    assertEquals(List.of(e), edges);
    assertSame(m.copyOf(a), e.source());
    assertNull(m.copyOf(bc), "c is not copied, so b->c is not");
  }

  @Test
  void copyEdgesCopiesASharedMissingEndOnce() {
    // This helper creates nodes without recording them in the mapping, so copyEdges must supply
    // the missing ends itself. b is shared by a->b and b->c but gets only one copy, which gives 3
    // nodes and makes the first edge's target the second edge's source.
    NodeUtil unrecorded = new NodeUtil() {
      app.graph.Node copyNode(app.graph.Graph s, app.graph.Node n, app.graph.Graph g) { return g.createNode(); }
    };
    app.graph.EdgeList edges = new app.graph.EdgeList();
    new NodeCopier(unrecorded, new h.util.Mapping(), null).copyEdges(src, src.edges(), dst, edges);
    assertEquals(3, dst.nodeCount());
    assertSame(edges.get(0).target(), edges.get(1).source());
  }

  @Test
  void transferCommandsCopyRemoveAndReattachTheirMappedItems() {
    ChildLayouter nodes = new ChildLayouter(t, src, a);
    nodes.addItem(b);
    // copyFor maps each item through t, so the copied list holds the dst copies of a and b in
    // their original order.
    ChildLayouter copied = (ChildLayouter) nodes.copyFor(dst);
    assertEquals(List.of(GraphTransfer.mapNode(t, src, a, dst), GraphTransfer.mapNode(t, src, b, dst)), copied.items);
    EdgeGraphCommand edges = (EdgeGraphCommand) new EdgeLayouter(t, src, bc).copyFor(dst);
    // mapEdge returns the same copy that copyFor just made, as the list equality shows. The
    // mapping is reused rather than copied a second time.
    NodeRealizer bc2 = GraphTransfer.mapEdge(t, src, bc, dst);
    assertEquals(List.of(bc2), edges.edgeList);
    assertEquals(3, dst.nodeCount(), "the missing end c was copied");
    new EdgeLayouter(t, src, ab).removeFrom(dst);
    NodeRealizer ab2 = GraphTransfer.mapEdge(t, src, ab, dst);
    // EdgeRemover: re-attach to the mapped ends, or remove when an end has no copy
    src.changeEdge(ab, a, c);
    // After ab is re-pointed to a->c in the source, the wrapped remover re-attaches ab2 to c's
    // copy instead of removing it.
    new ItemWrapper(src, new EdgeRemover(t, src, ab)).removeFrom(dst);
    assertSame(GraphTransfer.mapNode(t, src, c, dst), ab2.target());
    Node d = src.createNode();
    // d has no copy in dst, so the remover takes ab2 out of dst and reports no edges.
    src.changeEdge(ab, a, d);
    assertTrue(((EdgeGraphCommand) new EdgeRemover(t, src, ab).copyFor(dst)).edgeList.isEmpty());
    assertNull(ab2.getGraph());
    // NodeRemover removes the mapped copy unless the target's removal filter keeps it
    t.filters.put(dst, rejecting(bc));
    new NodeRemover(t, src, bc).removeFrom(dst);
    assertSame(dst, bc2.getGraph());
    t.filters.clear();
    // Once the filters are cleared, the wrapped remover takes bc2 out of dst and lists it in
    // edgeList.
    NodeRemover removed = (NodeRemover) new ItemWrapper(src, new NodeRemover(t, src, bc)).copyFor(dst);
    assertNull(bc2.getGraph());
    assertEquals(List.of(bc2), removed.edgeList);
  }

  @Test
  void copiesBetweenGraph2DsKeepTheBoxAndLook() {
    // Copying from one Graph2D to another keeps p's box (10, 150, 60, 30), the diamond target
    // arrow, and the bend at x 100. The copied bend belongs to the new edge view, not to the
    // source edge view.
    Graph2D from = new Graph2D(), to = new Graph2D();
    Node p = from.createNode(), q = from.createNode();
    from.getRealizer(p).setLocation(10, 150);
    from.getRealizer(p).setSize(60, 30);
    NodeRealizer pq = from.createEdge(p, q);
    EdgeView look = from.getRealizer(pq);
    look.setTargetArrow(Arrow.DIAMOND);
    look.bends.add(new NodeItem(look, 100, 50));
    new EdgeLayouter(t, from, pq).copyFor(to);
    Geometry r = to.getRealizer(GraphTransfer.mapNode(t, from, p, to));
    assertEquals(List.of(10.0, 150.0, 60.0, 30.0), List.of(r.getX(), r.getY(), r.getWidth(), r.getHeight()));
    EdgeView v = to.getRealizer(GraphTransfer.mapEdge(t, from, pq, to));
    assertSame(Arrow.DIAMOND, v.getTargetArrow());
    assertEquals(100, v.bends.getFirst().x);
    assertSame(v, v.bends.getFirst().owner);
  }

  @Test
  void undoPutsRemovedEdgesBackAtTheirPlace() {
    // With d added, the edges form the cycle a->b->c->d->a. Removing b also removes a->b and b->c,
    // and undo must put them back at their original places, as must the undo of a single edge
    // removal. So the edge order stays ab, bc, cd, da, and a walk from a gives the same result as
    // before.
    Node d = src.createNode();
    NodeRealizer cd = src.createEdge(c, d), da = src.createEdge(d, a);
    List<h.graph.Edge> walk = new ArrayList<>(new EdgeTraversal().run(a));
    src.removeNode(b);
    src.undo();
    src.removeEdge(ab);
    src.undo();
    List<Object> order = new ArrayList<>();
    for (app.graph.EdgeCursor ec = src.edges(); ec.ok(); ec.next()) order.add(ec.edge());
    assertEquals(List.of(ab, bc, cd, da), order);
    assertEquals(walk, new ArrayList<>(new EdgeTraversal().run(a)));
  }

  @Test
  void graphUndoesAndRedoesItsChangesAndTellsListeners() {
    List<Command> added = new ArrayList<>();
    src.addCommandListener(added::add);
    src.removeNode(b);
    // Removing b together with its two edges reaches the command listener as one command.
    assertEquals(1, added.size());
    // Taking b out moves c's index down from 2 to 1.
    assertEquals(1, c.index());
    assertNull(ab.getGraph());
    UndoRedoEdit edit = new UndoRedoEdit(src);
    edit.undo();
    assertTrue(src.contains(b) && ab.getGraph() == src && bc.getGraph() == src);
    assertEquals(2, c.index(), "the node is back at its place");
    assertSame(b, ab.target());
    // The edge b->c becomes c->a. undo restores b as the source, and redo makes a the target
    // again.
    src.changeEdge(bc, c, a);
    src.undo();
    assertSame(b, bc.source());
    src.redo();
    assertSame(a, bc.target());
    // changeEdge was recorded after the edit was undone, so the edit's redo has been dropped and
    // neither call removes b again.
    edit.redo();
    edit.redo();
    assertTrue(src.contains(b), "a new change drops the redo of the older one");
  }
}
