package h.layout.presets;

import app.graph.Graph;
import app.graph.Node;
import h.geom.Offset;
import h.layout.Dimension2;
import h.layout.EdgeLayout;
import h.layout.LayoutGraph;
import h.layout.Layouter;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A plain stand-in for a layout engine: places the nodes in a grid whose cells are kept
 * minimumDistance apart and, when routing edges, makes every edge a straight line between its
 * end nodes' centres.
 */
public class DefaultLayouter implements Layouter {
  private boolean routeEdges, keepGroups;
  private double minimumDistance;

  public void setRouteEdges(boolean routeEdges) { this.routeEdges = routeEdges; }

  public void setMinimumDistance(double minimumDistance) { this.minimumDistance = minimumDistance; }

  /** Keeps the members of a group in adjacent cells, after their group's position. */
  public void setKeepGroups(boolean keepGroups) { this.keepGroups = keepGroups; }

  /** Labels take no room in this stand-in, so there is nothing to respect. */
  public void setRespectLabels(boolean respectLabels) { }

  public boolean canLayout(LayoutGraph graph) { return true; }

  public void doLayout(LayoutGraph graph) {
    Graph g = graph.getGraph();
    ArrayList<Node> nodes = new ArrayList<>();
    double w = 0, h = 0;
    for (app.graph.NodeCursor c = graph.nodes(); c.isValid(); c.advance()) {
      nodes.add(c.node());
      w = Math.max(w, graph.getLayout(c.node()).getWidth());
      h = Math.max(h, graph.getLayout(c.node()).getHeight());
    }
    if (keepGroups) nodes.sort(new Comparator<Node>() {
      public int compare(Node m, Node n) { return Integer.compare(g.nodeOf(m).index(), g.nodeOf(n).index()); }
    });
    int columns = (int) Math.ceil(Math.sqrt(nodes.size()));
    for (int i = 0; i < nodes.size(); i++) {
      Dimension2 box = graph.getLayout(nodes.get(i));
      box.setRect(i % columns * (w + minimumDistance), i / columns * (h + minimumDistance), box.getWidth(), box.getHeight());
    }
    if (!routeEdges) return;
    for (h.graph.EdgeCursor c = graph.edges(); c.isValid(); c.advance()) {
      EdgeLayout l = graph.getEdgeLayout(c.edge());
      l.setSourcePoint(new Offset(0, 0));
      l.setTargetPoint(new Offset(0, 0));
    }
  }
}
