/*
 * Paints wrapped content under a view's offset and inverse zoom, restoring the caller's transform
 * afterwards; getBounds applies the same mapping to the content bounds.
 */
package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class ScaledPainter
    implements Paintable {

  protected ViewContext view;
  protected Paintable content;

  public ScaledPainter(final ViewContext view, final Paintable content) {
    this.view = view;
    this.content = content;
  }

  /**
   * Maps a point p to p/zoom + offset: zoom 2, offset (10,0) and content (0,0,100,50) give bounds
   * (10,0,50,25).
   */
  public Rectangle getBounds() {
    final Rectangle r = contentBounds();

    final Point2D o = view.getViewOffset();
    final double z = 1.0 / view.getZoom();

    final AffineTransform at = new AffineTransform();

    at.translate(o.getX(), o.getY());
    at.scale(z, z);

    return at.createTransformedShape(r).getBounds();
  }

  public void paint(final Graphics2D g) {
    final AffineTransform at = g.getTransform();

    TransformHolder holder = TransformUtil.get(g);

    // a transform attached to the graphics takes precedence over the view's offset and zoom
    if (holder != null && holder.get() != null) {
      g.setTransform(holder.get());
      // Without altBranch the attached transform alone is used; otherwise the view offset and zoom
      // are then applied on top of it.
      if (!Graph2DView.altBranch) {
        paintContent(g);
        g.setTransform(at);
        return;
      }
    }

    final Point2D o = view.getViewOffset();
    final double z = 1.0 / view.getZoom();

    g.translate(o.getX(), o.getY());
    g.scale(z, z);

    paintContent(g);

    g.setTransform(at);
  }

  protected void paintContent(final Graphics2D g) {
    content.paint(g);
  }

  protected Rectangle contentBounds() {
    return content.getBounds();
  }
}
