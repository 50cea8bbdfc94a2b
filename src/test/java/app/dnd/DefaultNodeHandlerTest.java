/*
 * Tests DefaultNodeHandler on one edge between two default nodes, the second moved 200 to the
 * right. It checks finding a bend by hit or creating one, inserting a bend next to a reference
 * bend, and removing a bend, all on the realizer's own bend list.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class DefaultNodeHandlerTest {
  final Graph2D g = new Graph2D();
  final DefaultNodeHandler h = new DefaultNodeHandler();
  final ViewState v;
  final NodeItemList list;

  DefaultNodeHandlerTest() {
    h.graph.Node s = g.createNode(), t = g.createNode();
    g.getRealizer(t).setLocation(200, 0); // centres (15, 15) and (215, 15)
    v = g.getRealizer(g.createEdge(s, t));
    list = v.bends;
  }

  @Test
  void findsTheBendHitOrMakesOneThere() {
    // A point on the edge that hits no bend makes a new one, and a point about 1 unit away hits it
    // again.
    NodeItem a = h.findNodeAt(v, list, 100, 16);
    assertEquals(List.of(a), list);
    assertSame(a, h.findNodeAt(v, list, 101, 14));
    NodeItem b = h.findNodeAt(v, list, 150, 15); // segment after a: the handler inserts it
    NodeItem c = h.findNodeAt(v, list, 50, 15); // first segment: the realizer makes it
    assertEquals(List.of(c, a, b), list);
    assertEquals(50, c.x);
    // A point 75 units off the line neither hits a bend nor lies on the edge, so null is returned.
    assertNull(h.findNodeAt(v, list, 100, 90));
  }

  @Test
  void insertsNextToABendAndRemovesIt() {
    int[] updates = {0};
    g.addItem(() -> updates[0]++);
    NodeItem a = v.nodeAt(100, 15);
    NodeItem head = h.insertAt(v, list, 50, 15, a, 0);
    NodeItem tail = h.insertAt(v, list, 150, 15, a, 1);
    NodeItem before = h.insertAt(v, list, 90, 15, a, 0);
    NodeItem after = h.insertAt(v, list, 110, 15, a, 1);
    assertEquals(List.of(head, before, a, after, tail), list);
    // Each insert bumps the graph's item once, and so does the removal further down.
    assertEquals(5, updates[0]);
    assertSame(a, h.removeNode(v, list, a));
    assertEquals(List.of(head, before, after, tail), list);
    assertEquals(6, updates[0]);
  }

  @Test
  void insertingWithoutAReferenceBendPutsItLastAndPlacingFirst() {
    NodeItem a = v.nodeAt(100, 15);
    // With no reference bend, flag 0 appends the bend last and flag 1 puts it first.
    NodeItem last = h.insertAt(v, list, 150, 15, null, 0), first = h.insertAt(v, list, 50, 15, null, 1);
    assertEquals(List.of(first, a, last), list);
  }
}
