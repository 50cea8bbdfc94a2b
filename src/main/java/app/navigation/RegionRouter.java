package app.navigation;

import app.geometry.Offset;
import app.geometry.Rect;
import java.util.List;

/** Owns the routing model and the blockers that the regions of a route are scored against. */
public class RegionRouter {
    private final RoutingModel model;
    private final List<Rect> blockers;

    public RegionRouter(RoutingModel model, List<Rect> blockers) {
        this.model = model;
        this.blockers = blockers;
    }

    static RoutingModel getModel(RegionRouter router) {
        return router.model;
    }

    // a blocker not belonging to owner that overlaps region, or null
    static Rect findBlocker(RegionRouter router, Object owner, Rect region) {
        for (Rect b : router.blockers) {
            if ((owner == null || b.getOwner() != owner)
                    && b.getX() < region.getX() + region.getWidth() && region.getX() < b.getX() + b.getWidth()
                    && b.getY() < region.getY() + region.getHeight() && region.getY() < b.getY() + b.getHeight()) {
                return b;
            }
        }
        return null;
    }

    // the point of region nearest origin (the target does not move it)
    static Offset nearestPoint(RegionRouter router, Rect region, Offset origin, Offset target) {
        return new Offset(Math.max(region.getX(), Math.min(origin.getX(), region.getX() + region.getWidth())),
                Math.max(region.getY(), Math.min(origin.getY(), region.getY() + region.getHeight())));
    }
}
