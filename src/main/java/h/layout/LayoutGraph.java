/*
 * Wraps a graph for layouters. Node and edge iteration and the node count go to the wrapped graph.
 * Boxes per node, EdgeLayouts per edge and DataProviders per key are kept in this object's own
 * maps. Callers must fill these maps with setLayout, setEdgeLayout and addDataProvider before a
 * layouter reads them. An absolute end point is the edge's stored relative point added to the
 * centre of its end node's box.
 */
package h.layout;

import app.graph.Graph;
import h.geom.Offset;
import h.graph.DataProvider;

import java.util.HashMap;

/** A graph as a layouter sees it: a box per node, end points per edge and data providers by key. */
public class LayoutGraph {
  private final Graph graph;
  private final HashMap<Object, Dimension2> boxes = new HashMap<>();
  private final HashMap<Object, EdgeLayout> edgeLayouts = new HashMap<>();
  private final HashMap<Object, DataProvider> providers = new HashMap<>();

  public LayoutGraph(Graph graph) { this.graph = graph; }

  public Graph getGraph() { return graph; }

  public int nodeCount() { return graph.nodeCount(); }

  public app.graph.NodeCursor nodes() { return graph.nodes(); }

  public h.graph.Node firstNode() { return graph.nodes().node(); }

  public h.graph.EdgeCursor edges() { return graph.edges(); }

  public Dimension2 getLayout(app.graph.Node node) { return boxes.get(node); }

  public void setLayout(app.graph.Node node, Dimension2 box) { boxes.put(node, box); }

  public EdgeLayout getEdgeLayout(app.graph.Edge edge) { return edgeLayouts.get(edge); }

  public void setEdgeLayout(app.graph.Edge edge, EdgeLayout layout) { edgeLayouts.put(edge, layout); }

  /**
   * Needs both the source node's box and the edge's layout to be set; if either is missing, the
   * call throws a NullPointerException.
   */
  public Offset sourcePointAbs(app.graph.Edge edge) {
    return abs(getLayout(edge.source()), getEdgeLayout(edge).getSourcePoint());
  }

  public Offset targetPointAbs(app.graph.Edge edge) {
    return abs(getLayout(edge.target()), getEdgeLayout(edge).getTargetPoint());
  }

  /**
   * For example, box (100,0,30,30) has centre (115,15), so the relative point (3,4) gives
   * (118,19).
   */
  private static Offset abs(Dimension2 box, Offset p) { return new Offset(box.getCenterX() + p.x, box.getCenterY() + p.y); }

  public DataProvider getDataProvider(Object key) { return providers.get(key); }

  public void addDataProvider(Object key, DataProvider provider) { providers.put(key, provider); }
}
