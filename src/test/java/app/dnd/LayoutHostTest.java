/*
 * Tests a layout wrapper that lays out a second graph, work, and maps the result back to the shown
 * graph through a mapping. In these tests, Host logs "place" for each layoutNodes call, and an
 * item on the graph logs "update" for each view update.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import h.graph.Node;
import h.graph.NodeRealizer;
import h.layout.LayoutGraph;
import h.layout.presets.DefaultLayouter;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class LayoutHostTest {
  final Graph2D graph = new Graph2D(), work = new Graph2D();
  final List<String> log = new ArrayList<>();

  class Host extends LayoutWrapper {
    Host() { super(graph, new h.util.Mapping(), work); }

    protected void layoutNodes() { log.add("place"); }
  }

  @Test
  void performLayoutPlacesAndLaysOutInOneUpdateThenUpdatesTheViews() {
    Node a = graph.createNode(), b = graph.createNode();
    NodeRealizer ab = graph.createEdge(a, b);
    graph.addItem(() -> log.add("update"));
    Host host = new Host();
    host.performLayout();
    assertEquals(List.of("place", "update", "update"), log); // once as the update ends, then by the host
    // Both nodes start at (0, 0) and end in different places after the layout.
    assertNotEquals(at(a), at(b)); // both started at (0, 0)
    // b maps to a node inside work and back to b. An edge maps to a different object locally, and
    // that object maps back to the same ab.
    Node local = host.toLocalPoint(b);
    assertTrue(work.contains(local));
    assertSame(b, host.toGlobalPoint(local));
    assertSame(ab, host.toGlobalBounds(host.toLocalBounds(ab)));
    assertNotSame(ab, host.toLocalBounds(ab));
    graph.undo(); // the whole layout is one step
    assertEquals(List.of(0.0, 0.0), at(a));
    assertEquals(List.of(0.0, 0.0), at(b));
  }

  List<Double> at(Node n) { return List.of(graph.getRealizer(n).getX(), graph.getRealizer(n).getY()); }

  @Test
  void anEmptyGraphNullSettingsOrAGuardedRefusalSkipTheLayout() {
    // The command listener logs "command" for every recorded change. On an empty graph only
    // "place" appears, so no layout step is recorded.
    graph.addCommandListener(c -> log.add("command"));
    Host host = new Host();
    host.performLayout();
    assertEquals(List.of("place"), log); // no layout step on an empty graph
    Node a = graph.createNode();
    graph.getRealizer(a).setLocation(7, 7);
    log.clear();
    // With null settings, and again with settings whose canLayout refuses the graph, layoutNodes
    // still runs, but a stays at x 7.
    host.setLayoutSettings(null);
    host.performLayout();
    host.setLayoutSettings(new DefaultLayouter() {
      public boolean canLayout(LayoutGraph g) { return false; }
    });
    host.performLayout();
    assertEquals(List.of("place", "place"), log);
    assertEquals(7, graph.getRealizer(a).getX());
  }
}
