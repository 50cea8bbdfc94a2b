package app.dnd;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/** The edge realizer: the edge it shows, its graph and its end nodes' realizers. EdgeView extends it. */
public class ViewState {
  Graph2D owner;
  app.graph.Edge edge;
  private boolean enabled = true;
  Object state;
  Port sourcePort = new Port(this), targetPort = new Port(this);
  boolean marked; // selected: FlagFilter judges it, EdgePainter frames it
  final NodeItemList bends = new NodeItemList();

  public Graph2D getGraph() { return owner; }

  public Graph2DView getSourceNode() { return owner.getRealizer(edge.source()); }

  public Graph2DView getTargetNode() { return owner.getRealizer(edge.target()); }

  public Port getSourcePort() { return sourcePort; }

  /** Sets the port at the source end; the port's edge becomes this realizer. */
  public void setSourcePort(Port p) {
    p.edge = this;
    sourcePort = p;
  }

  /** Sets the port at the target end; the port's edge becomes this realizer. */
  public void setTargetPort(Port p) {
    p.edge = this;
    targetPort = p;
  }

  /** Whether this realizer shows an edge of a graph, so both end nodes have realizers. */
  public boolean hasBothEnds() { return edge != null && edge.getGraph() != null; }

  public Point2D getSourcePoint() { return getLayout().source; }

  public Point2D getTargetPoint() { return getLayout().target; }

  /** The path through the bends; each end is its port's point, moved by the port to its node's border. */
  EdgeLayout getLayout() {
    EdgeLayout l = new EdgeLayout(bends);
    Graph2DView s = getSourceNode(), t = getTargetNode();
    double sx = sourcePort.getPortX(s), sy = sourcePort.getPortY(s), tx = targetPort.getPortX(t), ty = targetPort.getPortY(t);
    boolean straight = bends.isEmpty();
    if (!sourcePort.adjustEndpoint(s, sx, sy, straight ? tx : bends.getFirst().x, straight ? ty : bends.getFirst().y, l.source))
      l.source.setLocation(sx, sy);
    if (!targetPort.adjustEndpoint(t, tx, ty, straight ? sx : bends.getLast().x, straight ? sy : bends.getLast().y, l.target))
      l.target.setLocation(tx, ty);
    return l;
  }

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  public Object getState() { return state; }

  public boolean isMarked() { return marked; }

  public void setMarked(boolean marked) { this.marked = marked; }

  /**
   * The number k of the path segment through (x, y) that starts at bend k-1 (k >= 1); 0 when
   * (x, y) is at a bend, on the first segment or off the edge.
   */
  public int hitIndex(double x, double y) {
    return bendAt(x, y) != null ? 0 : Math.max(segmentAt(x, y), 0);
  }

  /** The bend at (x, y), else a new bend where the path passes (x, y), else null. */
  public NodeItem nodeAt(double x, double y) {
    NodeItem b = bendAt(x, y);
    int k = segmentAt(x, y);
    if (b != null || k < 0) return b;
    bends.add(k, b = new NodeItem(this, x, y));
    update();
    return b;
  }

  private NodeItem bendAt(double x, double y) {
    for (NodeItem b : bends) if (Math.abs(b.x - x) <= 3 && Math.abs(b.y - y) <= 3) return b;
    return null;
  }

  /** Segment k runs from the source port (k = 0) or bend k-1 to the next point; -1 if none passes. */
  private int segmentAt(double x, double y) {
    double px = sourcePort.getPortX(getSourceNode()), py = sourcePort.getPortY(getSourceNode());
    for (int k = 0; k <= bends.size(); k++) {
      double qx = k < bends.size() ? bends.get(k).x : targetPort.getPortX(getTargetNode());
      double qy = k < bends.size() ? bends.get(k).y : targetPort.getPortY(getTargetNode());
      if (Line2D.ptSegDist(px, py, qx, qy, x, y) <= 3) return k;
      px = qx;
      py = qy;
    }
    return -1;
  }

  /** Tells the owner graph that the edge's look changed. */
  public void update() {
    if (owner != null) owner.refresh();
  }
}
