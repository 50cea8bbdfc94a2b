package app.dnd;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/** An end port of an edge realizer: its point is its node's centre plus the offset. */
public class Port {
  ViewState edge; // the edge realizer the port is set on
  double offsetX, offsetY;
  LayoutLabel label; // the label placed at this end, or null

  Port(ViewState edge) { this.edge = edge; }

  public ViewState getOwner() { return edge; }

  public void setOffset(double x, double y) { offsetX = x; offsetY = y; }

  public double getPortX(Geometry node) { return node.getCenterX() + offsetX; }

  public double getPortY(Geometry node) { return node.getCenterY() + offsetY; }

  /** Puts into ar where the line from the port point (fx, fy) to (tx, ty) leaves the node; false if it does not. */
  public boolean adjustEndpoint(Geometry node, double fx, double fy, double tx, double ty, Point2D ar) {
    return node.findIntersection(fx, fy, tx, ty, ar);
  }

  /** A plain port draws nothing. */
  public void paint(Graphics2D gfx, Geometry node) {
  }
}
