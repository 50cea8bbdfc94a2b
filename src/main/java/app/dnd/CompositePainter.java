/*
 * Treats a graph as one paintable item: painting it asks each edge's realizer to draw itself,
 * fully or sloppily, and its bounds are the graph's bounding box.
 */
package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import h.graph.EdgeCursor;
import h.graph.Node;

final class CompositePainter extends Graph2D implements Paintable {
  CompositePainter() {
    installNodeSupport(new DefaultNodeSupport());
    installEdgeSupport(new DefaultEdgeSupport());
  }
  /**
   * Draws only edges, walking the graph's edge cursor in its order; nodes get no painting here.
   */
  public void paint(Graphics2D gfx) {
    boolean fallThrough = Graph2DView.fallThrough;
    EdgeCursor it = edges();
    while (it.ok()) {
      getRealizer(it.edge()).paint(gfx);
      it.next();
      if (fallThrough) break;
    }
  }
  public void paintSloppy(Graphics2D gfx) {
    boolean fallThrough = Graph2DView.fallThrough;
    EdgeCursor it = edges();
    while (it.ok()) {
      getRealizer(it.edge()).paintSloppy(gfx);
      it.next();
      if (fallThrough) break;
    }
  }
  public Rectangle getBounds() { return getBoundingBox(); }
  Node locate(Point2D point) { return nodeAt(point.getX(), point.getY()); }
}
