/*
 * Tests stepwise traversal helpers over four nodes: a sequence that places predecessors in earlier
 * layers, a grouper that walks a parent hierarchy, iterators that hand pending edges to a
 * traversal, an edge collector, and an iterator that skips graphs without a result. Several tests
 * follow one pattern: while an item sits in a pending list, a step returns false and does no work,
 * and the work only proceeds once the list is cleared.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import h.graph.Graph;
import h.graph.Node;
import h.graph.NodeRealizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.jupiter.api.Test;

class GraphStepsTest {
  final Graph g = new Graph();
  final Node a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode();

  @Test
  void nodeSequencePausesOnPendingWorkAndLayersPredecessorsFirst() {
    g.createEdge(a, b);
    g.createEdge(b, c);
    // The edge c->b closes a cycle, and the traversal cuts it where b is met again.
    g.createEdge(c, b); // cycle, cut where b is met again
    LayoutQueue q = new LayoutQueue();
    NodeSequence seq = new NodeSequence(q, new ArrayList<>(List.of(a, d)));
    q.pending.add(d);
    // While d is pending, advance returns false and queues no steps. After the list is cleared,
    // the nodes are ordered a then d.
    assertFalse(seq.advance());
    assertTrue(q.steps.isEmpty());
    q.pending.clear();
    assertTrue(seq.advance());
    assertEquals(List.of(a, d), q.order);
    // Layering c appends its predecessors before it, so b and then c follow the already ordered a
    // and d. The layers come out as a 0, b 1, c 2 and d 0, since d has no predecessor.
    assertEquals(List.of(a, d, b, c), q.layer(List.of(c)));
    assertEquals(List.of(0, 1, 2, 0), List.of(q.layers.get(a), q.layers.get(b), q.layers.get(c), q.layers.get(d)));
  }

  @Test
  void nodeGrouperWalksTheHierarchyAndSplitsRunsAtGroupNodes() {
    Node e = g.createNode(); // order a, b(group: c, d), e
    g.setParent(c, b);
    g.setParent(d, b);
    // The walk visits a, b, then b's children c and d, then e. The groups list the children run c,
    // d first, then the run a, b that ends at the group node b, then e.
    GroupQueue q = new GroupQueue(g);
    q.pending.add(a);
    assertFalse(new NodeGrouper(q).advance());
    assertTrue(q.steps.isEmpty());
    q.pending.clear();
    assertEquals(List.of(a, b, c, d, e), q.walk());
    assertEquals(List.of(List.of(c, d), List.of(a, b), List.of(e)), q.groups);
  }

  @Test
  void pendingEdgeIteratorHandsOverOneEdgeAtATime() {
    NodeRealizer ab = g.createEdge(a, b), ac = g.createEdge(a, c), ca = g.createEdge(c, a), loop = g.createEdge(d, d);
    g.createEdge(d, a);
    EdgeTraversal tr = new EdgeTraversal();
    tr.marked.set(a.index());
    PendingEdgeIterator it = new PendingEdgeIterator(tr, a);
    // Each step hands over at most one edge. While ab is still pending, a second step adds
    // nothing, and only after the list is cleared does the next step hand over ac.
    assertFalse(it.step());
    assertFalse(it.step());
    assertEquals(List.of(ab), tr.pending);
    tr.pending.clear();
    assertFalse(it.step());
    assertEquals(List.of(ac), tr.pending);
    // A full run from the marked start a collects ab, ac and ca, but not d->a. A run from d
    // includes its self-loop.
    assertEquals(List.of(ab, ac, ca), new ArrayList<>(new EdgeTraversal().run(a)), "d->a starts unmarked");
    assertTrue(new EdgeTraversal().run(d).contains(loop));
  }

  @Test
  void edgeIteratorCollectsEdgesBackIntoTheWalk() {
    g.createEdge(a, b);
    g.createEdge(b, c);
    NodeRealizer ca = g.createEdge(c, a), cd = g.createEdge(c, d);
    g.setParent(d, c); // d stands for its group c, so c->d leads back to c
    EdgeCollector col = new EdgeCollector(g, a);
    col.pending.add(ca);
    // While ca is pending, hasMore reports false. After the list is cleared, run collects ca and
    // then cd.
    assertFalse(new EdgeIterator(col, null, a).hasMore());
    col.pending.clear();
    assertEquals(List.of(ca, cd), col.run());
  }

  @Test
  void filteringIteratorSkipsGraphsWithoutResult() {
    GraphSet set = new GraphSet();
    set.graphs.addAll(List.of(g, new Graph(), g));
    // transform returns null for the empty graph, so that graph is skipped. g appears twice in the
    // set and yields "g" twice, and calling next after the end throws NoSuchElementException.
    Iterator it = new FilteringIterator(set) {
      Object transform(app.graph.Graph x) { return x == g ? "g" : null; }
    };
    List<Object> got = new ArrayList<>();
    it.forEachRemaining(got::add);
    assertEquals(List.of("g", "g"), got);
    assertThrows(NoSuchElementException.class, it::next);
  }
}
