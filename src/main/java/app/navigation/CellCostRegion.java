/*
 * Rectangle that scores candidate regions as steps from an origin toward a target rectangle and
 * can tile itself into small cells to be scored one by one. cost adds fixed penalties: overlap
 * from the router's clearance, crossing past the target's edges as seen from the origin, failing
 * to line up with the target's center or extents, and a term that grows with the distance from the
 * origin to the region's nearest point. The target center is computed once in each constructor and
 * reused by every cost call.
 */
package app.navigation;

import app.geometry.Offset;
import app.geometry.Rect;
import java.util.ArrayList;
import java.util.List;

class CellCostRegion extends Rect {
    private final RegionRouter owner;
    private final Offset origin;
    private final Rect target;
    /**
     * Center of the target, e.g. a target at (10, 20) sized 30 x 40 gives (25, 40).
     */
    private final Offset targetCenter;
    private static final double SIDE_PENALTY = 10.0;
    private static final double NEAR_PENALTY = 5.0;
    private static final double DISTANCE_LIMIT = 1000.0;
    private static final double OVERLAP_PENALTY = 100.0;
    private static final double CELL_SIZE = 15.0;
    private static final double CROSS_PENALTY = 25.0;
    private static final double BLOCKED_PENALTY = 500.0;

    CellCostRegion(RegionRouter owner, Rect source, Offset origin, Rect target) {
        super(source.getOwner(), source);
        this.owner = owner;
        this.origin = origin;
        this.target = target;
        this.targetCenter = new Offset(target.getX() + target.getWidth() * 0.5D, target.getY() + target.getHeight() * 0.5D);
    }

    CellCostRegion(RegionRouter owner, double x, double y, double width, double height, Offset origin, Rect target) {
        super(x, y, width, height);
        this.owner = owner;
        this.origin = origin;
        this.target = target;
        this.targetCenter = new Offset(target.getX() + target.getWidth() * 0.5D, target.getY() + target.getHeight() * 0.5D);
    }

    double cost(Rect region) {
        boolean verbose = AbstractController.verbose;
        double penalty = 0.0D;
        Clearance clearance = RegionRouter.getModel(this.owner).getClearance();
        // Adds 100 only when a clearance exists, exceeds 15 and the router finds no blocker for
        // the region; a null clearance skips this term.
        if (clearance != null && clearance.getValue() > 15.0D && RegionRouter.findBlocker(this.owner, region.getOwner(), region) == null) {
            penalty += OVERLAP_PENALTY;
        }

        // penalize regions lying past the target as seen from the origin
        horizontal: {
            // Origin right of the target's right edge while the region starts left of that edge
            // adds 25.
            if (this.origin.getX() > this.target.getX() + this.target.getWidth() && region.getX() < this.target.getX() + this.target.getWidth()) {
                penalty += CROSS_PENALTY;
                if (!verbose) {
                    break horizontal;
                }
            }

            // Origin left of the target's left edge while the region starts right of it adds 25.
            if (this.origin.getX() < this.target.getX() && region.getX() > this.target.getX()) {
                penalty += CROSS_PENALTY;
            }
        }

        vertical: {
            // Same two checks on the vertical axis, using the top and bottom edges.
            if (this.origin.getY() > this.target.getY() + this.target.getHeight() && region.getY() < this.target.getY() + this.target.getHeight()) {
                penalty += CROSS_PENALTY;
                if (!verbose) {
                    break vertical;
                }
            }

            if (this.origin.getY() < this.target.getY() && region.getY() > this.target.getY()) {
                penalty += CROSS_PENALTY;
            }
        }

        // A region that covers neither the center's column nor its row adds 10, and a further 500
        // if it also lies outside both the target's horizontal and vertical spans.
        if (!this.spansCenter(region)) {
            penalty += SIDE_PENALTY;
            if (!this.isWithinTarget(region)) {
                penalty += BLOCKED_PENALTY;
            }
        }

        Offset closest = RegionRouter.nearestPoint(this.owner, region, this.origin, this.targetCenter);
        double distance = Offset.distance(this.origin, closest);
        // Net distance term runs from 0 at distance 0 up to 5 at distance 1000 or more; e.g.
        // distance 400 gives 5 - 600 * 5 / 1000 = 2.
        penalty += NEAR_PENALTY;
        // points closer to the origin get a small discount
        if (distance < DISTANCE_LIMIT) {
            penalty += -(DISTANCE_LIMIT - distance) * NEAR_PENALTY / DISTANCE_LIMIT;
        }

        return penalty;
    }

    private boolean spansCenter(Rect region) {
        // True when the region's x range covers the center's x or its y range covers the center's
        // y, edges included.
        return region.getX() <= this.targetCenter.getX() && region.getX() + region.getWidth() >= this.targetCenter.getX() || region.getY() <= this.targetCenter.getY() && region.getY() + region.getHeight() >= this.targetCenter.getY();
    }

    private boolean isWithinTarget(Rect region) {
        // True when the region fits inside the target's x span or inside its y span.
        return region.getX() >= this.target.getX() && region.getX() + region.getWidth() <= this.target.getX() + this.target.getWidth() || region.getY() >= this.target.getY() && region.getY() + region.getHeight() <= this.target.getY() + this.target.getHeight();
    }

    Offset getOrigin() {
        return this.origin;
    }

    // splits this region into a grid of cells of at most 15 x 15
    List splitIntoCells() {
        boolean verbose = AbstractController.verbose;
        double right = this.getX() + this.getWidth();
        double bottom = this.getY() + this.getHeight();
        ArrayList cells = new ArrayList();
        // Width 40 gives ceil(40 / 15) = 3 columns at x, x + 15 and x + 30; zero width or height
        // yields an empty list.
        int columns = (int) Math.ceil(this.getWidth() / CELL_SIZE);
        int rows = (int) Math.ceil(this.getHeight() / CELL_SIZE);
        double x = this.getX();
        int column = 0;

        while (column < columns) {
            double y = this.getY();
            int row = 0;

            while (row < rows) {
                // Clipping to the right and bottom edges makes the last column 10 wide in that
                // example.
                double cellWidth = Math.min(CELL_SIZE, right - x);
                double cellHeight = Math.min(CELL_SIZE, bottom - y);
                cells.add(new Rect(x, y, cellWidth, cellHeight));
                y += CELL_SIZE;
                ++row;
                if (verbose) {
                    break;
                }
            }

            x += CELL_SIZE;
            ++column;
            if (verbose) {
                break;
            }
        }

        return cells;
    }
}
