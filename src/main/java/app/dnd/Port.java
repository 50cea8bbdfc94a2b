package app.dnd;

/** An end port of an edge realizer: its point is its node's centre plus the offset. */
public class Port {
  private final ViewState owner;
  double offsetX, offsetY;
  LayoutLabel label; // the label placed at this end, or null

  Port(ViewState owner) { this.owner = owner; }

  public ViewState getOwner() { return owner; }

  public void setOffset(double x, double y) { offsetX = x; offsetY = y; }

  public double getPortX(Geometry node) { return node.getCenterX() + offsetX; }

  public double getPortY(Geometry node) { return node.getCenterY() + offsetY; }

  /** Puts into ar where the line from the port point (fx, fy) to (tx, ty) leaves the node; false if it does not. */
  public boolean adjustEndpoint(Geometry node, double fx, double fy, double tx, double ty, java.awt.geom.Point2D ar) {
    return node.findIntersection(fx, fy, tx, ty, ar);
  }

  /** A plain port draws nothing. */
  public void paint(java.awt.Graphics2D gfx, Geometry node) {
  }
}
