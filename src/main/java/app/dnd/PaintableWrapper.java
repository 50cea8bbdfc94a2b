package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * <p>
 * Wrapper that exposes a {@link Graph2DView} as a {@link Paintable}.
 * </p>
 *
 */
final class PaintableWrapper implements Paintable {
  private final Graph2DView view;
  private final Rectangle boundsCache;

  /**
   * Creates a new instance.
   */
  PaintableWrapper(final Graph2DView view) {
    super();
    this.view = view;
    boundsCache = new Rectangle();
  }

  /**
   * Calls <code>paintSloppy</code> on the underlying view
   * with its paint flag temporarily set.
   */
  public void paintSloppy(Graphics2D gfx) {
    boolean highQuality = view.getPaintFlag();
    view.setPaintFlag(true);
    view.paintSloppy(gfx);
    view.setPaintFlag(highQuality);
  }

  /**
   * Calls <code>paint</code> on the underlying view
   * with its paint flag temporarily set.
   */
  public void paint(Graphics2D gfx) {
    // The flag is forced on only for this call and the previous value is restored afterwards.
    boolean highQuality = view.getPaintFlag();
    view.setPaintFlag(true);
    view.paint(gfx);
    view.setPaintFlag(highQuality);
  }

  /**
   * Returns the bounds of the underlying view.
   */
  public Rectangle getBounds() {
    // A width and height of -1 mark the rectangle empty before the view adds its bounds. The same
    // instance is returned and overwritten on the next call.
    boundsCache.width = -1;
    boundsCache.height = -1;
    view.unionBounds(boundsCache);
    return boundsCache;
  }
}
