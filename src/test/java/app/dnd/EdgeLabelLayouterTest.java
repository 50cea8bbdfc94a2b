/*
 * Tests the stage that EdgeLabelSupport wraps around a DefaultLayouter, which moves a labelled
 * edge end to its label's offset. Node a has box (0,0,30,30) and node b has (100,0,30,30). The
 * label-map provider maps each edge to itself and any other key to e1.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import h.geom.Offset;
import h.graph.Node;
import h.graph.NodeRealizer;
import h.layout.Dimension2;
import h.layout.EdgeLayout;
import h.layout.LabelKeys;
import h.layout.LayoutGraph;
import h.layout.presets.DefaultLayouter;
import h.util.DataProviderAdapter;
import org.junit.jupiter.api.Test;

class EdgeLabelLayouterTest {
  final Graph2D g = new Graph2D();
  final Node a = g.createNode(), b = g.createNode();
  final NodeRealizer loop = g.createEdge(a, a), e1 = g.createEdge(a, b), e2 = g.createEdge(a, b);
  final LayoutGraph lg = new LayoutGraph(g);
  final OffsetLabelModel model = new OffsetLabelModel();

  EdgeLabelLayouterTest() {
    lg.setLayout(a, new Dimension2(0, 0, 30, 30));
    lg.setLayout(b, new Dimension2(100, 0, 30, 30));
    lg.setEdgeLayout(loop, new EdgeLayout(new Offset(9, 9), new Offset(0, 0)));
    lg.setEdgeLayout(e1, new EdgeLayout(new Offset(3, 4), new Offset(0, 0)));
    lg.setEdgeLayout(e2, new EdgeLayout(new Offset(-5, 0), new Offset(0, 0)));
    lg.addDataProvider(EdgeLabelSupport.LABEL_MAP_KEY, provider(null));
  }

  DataProviderAdapter provider(Object selected) {
    return new DataProviderAdapter() {
      // Edges map to themselves and every other key to e1; getBool is true only for the one
      // selected object.
      public Object get(Object key) { return key instanceof app.graph.Edge ? key : e1; }
      public boolean getBool(Object key) { return key == selected; }
    };
  }

  LayoutLabel label(NodeRealizer e, boolean atSource, double x, double y) {
    // The label sits at (x, y) in the offset model on the end node's realizer and is stored on the
    // edge's source or target port.
    LayoutLabel l = new LayoutLabel(g.getRealizer(atSource ? e.source() : e.target()), new PositionedNode(model, x, y));
    (atSource ? g.getRealizer(e).sourcePort : g.getRealizer(e).targetPort).label = l;
    return l;
  }

  void layout(boolean selectionMode) {
    new EdgeLabelSupport(selectionMode).createStage(new DefaultLayouter()).doLayout(lg);
  }

  @Test
  void inSelectionModeOnlySelectedEndsMoveToTheirLabels() {
    label(e1, true, 15, 0);
    label(e2, true, 15, 0);
    label(e2, false, 0, -15);
    lg.addDataProvider(LabelKeys.SOURCE_SELECTION, provider(e1));
    lg.addDataProvider(LabelKeys.TARGET_SELECTION, provider(e2));
    layout(true);
    assertEquals(new Offset(15, 0), lg.getEdgeLayout(e1).getSourcePoint());
    // e2's source end is not in the source selection, so it keeps (-5,0) although it has a label.
    assertEquals(new Offset(-5, 0), lg.getEdgeLayout(e2).getSourcePoint());
    assertEquals(new Offset(0, -15), lg.getEdgeLayout(e2).getTargetPoint());
  }

  @Test
  void otherwiseEdgesSharingALabelGetOnePositionTakenFromANonLoopEdge() {
    LayoutLabel shared = label(loop, true, 0, 0);
    g.getRealizer(e1).sourcePort.label = shared;
    g.getRealizer(e2).sourcePort.label = shared;
    label(e1, false, 7, 7);
    layout(false);
    for (NodeRealizer e : new NodeRealizer[] {loop, e1, e2}) {
      // All three edges share one label at (0,0), yet each gets (3,4), which is e1's own source
      // point and not the loop's.
      assertEquals(new Offset(3, 4), lg.getEdgeLayout(e).getSourcePoint());
    }
    // e1's target end keeps (0,0) despite its label at (7,7).
    assertEquals(new Offset(0, 0), lg.getEdgeLayout(e1).getTargetPoint());
  }
}
