/*
 * Tests drag handles on an edge from node a, centred at (100, 50), to node b, centred at (200,
 * 50). Each handle adds the grab offset (2, -1) to the point passed to moveTo before applying it
 * to its node, port or label.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import h.geom.Offset;
import h.graph.Node;
import org.junit.jupiter.api.Test;

class HandlesTest {
  final Graph2D g = new Graph2D();
  final Node a = g.createNode(), b = g.createNode();
  final EdgeView v = g.getRealizer(g.createEdge(a, b));
  final Offset grab = new Offset(2, -1);

  HandlesTest() {
    g.getRealizer(a).setLocation(85, 35); // centre (100, 50)
    g.getRealizer(b).setLocation(185, 35); // centre (200, 50)
  }

  @Test
  void nodeHandleMovesItsNodeCentreToTheAdjustedPoint() {
    // moveTo(10, 20) plus the grab offset (2, -1) puts a's centre at (12, 19).
    new NodeHandle(g.getRealizer(a), grab, (byte) 0).moveTo(10, 20);
    assertEquals(12, g.getRealizer(a).getCenterX());
    assertEquals(19, g.getRealizer(a).getCenterY());
  }

  @Test
  void pointHandleStoresThePortOffsetFromItsOwnEndNodeCentre() {
    // The point (108, 41) plus the grab offset gives (110, 40). For the source end (byte 0), the
    // offset is taken from a's centre, giving (10, -10). For the target end (byte 1), it is taken
    // from b's centre, giving (-90, -10).
    new PointHandle(v.sourcePort, grab, (byte) 0).moveTo(108, 41);
    assertArrayEquals(new double[] {10, -10}, new double[] {v.sourcePort.offsetX, v.sourcePort.offsetY});
    new PointHandle(v.targetPort, grab, (byte) 1).moveTo(108, 41);
    assertArrayEquals(new double[] {-90, -10}, new double[] {v.targetPort.offsetX, v.targetPort.offsetY});
  }

  @Test
  void bendHandleMovesItsLabelThroughTheLabelModel() {
    OffsetLabelModel model = new OffsetLabelModel();
    LayoutLabel label = new LayoutLabel(g.getRealizer(a), new PositionedNode(model, 0, 0));
    // The label is moved to the same adjusted point (110, 40). Its location becomes (10, -10)
    // through the unchanged model, and the port offset moves with it.
    new BendHandle(label, v.sourcePort, grab, (byte) 0).moveTo(108, 41);
    assertSame(model, label.getParameter().getModel());
    assertEquals(new Offset(10, -10), LayoutLabel.locationOf(label));
    assertEquals(10, v.sourcePort.offsetX);
    // without a label only the point moves
    new BendHandle(null, v.sourcePort, grab, (byte) 0).moveTo(98, 51);
    assertEquals(0, v.sourcePort.offsetX);
    assertEquals(new Offset(10, -10), LayoutLabel.locationOf(label));
  }
}
