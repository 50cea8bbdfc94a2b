package app.dnd;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Input mode that zooms the view to a dragged rectangle.
 * 
 */
public class AreaZoomMode extends RubberBandMode {
    private Cursor savedCursor;
    private Cursor zoomCursor;
    private boolean zoomAreaActive;

    /**
     * Creates a <code>AreaZoomMode</code> instance with the default cursor as zoom cursor.
     */
    public AreaZoomMode() {
        super();
        this.zoomCursor = Cursor.getDefaultCursor();
        this.zoomAreaActive = false;
        setModeName("NAVIGATION_AREAZOOM");
    }

    /**
     * Intentionally empty.
     */
    @Override
    protected void selectionBoxAction(final Rectangle rectangle, final boolean b) {
    }

    /**
     * Activation stores the current cursor and shows the zoom cursor; deactivation puts the stored
     * one back.
     */
    public void activate(final boolean b) {
        super.activate(b);
        if (b) {
            this.savedCursor = this.view.getViewCursor();
            this.view.setViewCursor(this.zoomCursor);
            if (!Graph2DView.branchFlag) {
                return;
            }
        }
        this.view.setViewCursor(this.savedCursor);
    }

    /**
     * Determines the zoom and center for the given area, restores the current
     * view state and then zooms via {@link #zoomAt(double, Point2D)}.
     */
    @Override
    protected void zoomToRectangle(final Rectangle2D.Double area, final boolean b) {
        final double oldZoom = this.view.getZoom();
        // The area is enlarged to at least 20 screen pixels per side, keeping its center. At zoom
        // 2, n is 10, so a 4-unit wide box becomes 10 wide and x moves left by 3.
        final double n = 20.0 / oldZoom;
        if (area.width < n) {
            area.x -= (n - area.width) / 2.0;
            area.width = n;
        }
        if (area.height < n) {
            area.y -= (n - area.height) / 2.0;
            area.height = n;
        }
        final Point2D oldCenter = this.view.getCenter();
        // zoomToArea is only used to compute the target zoom and center. The old zoom and center
        // are restored before zoomAt applies the target, so subclasses see the change as one step.
        this.view.zoomToArea(area.x, area.y, area.width, area.height);
        final double newZoom = this.view.getZoom();
        final Point2D newCenter = this.view.getCenter();
        this.view.setZoom(oldZoom);
        this.view.setCenter(oldCenter.getX(), oldCenter.getY());
        this.zoomAt(newZoom, newCenter);
    }

    /**
     * Zooms to the specified zoom level at the specified point.
     *
     * @param n       the zoom level
     * @param point2D the point
     * @see #zoomAtPoint(double, java.awt.geom.Point2D, boolean)
     */
    protected void zoomAt(final double n, final Point2D point2D) {
        // The current zoomAreaActive value is read on each call, so setting it affects the next
        // zoom.
        this.zoomAtPoint(n, point2D, this.isZoomAreaActive());
    }

    /**
     * Performs the actual zoom operation and updates the view.
     *
     * @param n       the zoom level
     * @param point2D the point
     * @param b       passed on to the view
     */
    protected void zoomAtPoint(final double n, final Point2D point2D, final boolean b) {
        this.view.zoomToPoint(n, point2D, b);
        this.view.updateView();
    }

    /**
     * Returns the cursor that is set while this mode is active.
     */
    public Cursor getZoomCursor() {
        return this.zoomCursor;
    }

    /**
     * Sets the cursor that is set while this mode is active.
     */
    public void setZoomCursor(final Cursor zoomCursor) {
        this.zoomCursor = zoomCursor;
    }

    /**
     * Sets the flag that <code>zoomAt</code> passes on to {@link #zoomAtPoint(double, Point2D, boolean)}.
     */
    public void setZoomAreaActive(final boolean zoomAreaActive) {
        this.zoomAreaActive = zoomAreaActive;
    }

    /**
     * Returns the flag that <code>zoomAt</code> passes on to {@link #zoomAtPoint(double, Point2D, boolean)}.
     */
    public boolean isZoomAreaActive() {
        return this.zoomAreaActive;
    }
}
