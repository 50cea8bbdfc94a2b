package app.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.geometry.Offset;
import app.geometry.Rect;
import java.util.List;
import org.junit.jupiter.api.Test;

class CellCostRegionTest {
    static final Rect TARGET = new Rect(100, 100, 20, 20); // centre (110, 110)

    static double cost(Clearance clearance, List<Rect> blockers, double ox, double oy, Rect region) {
        RegionRouter router = new RegionRouter(new RoutingModel(clearance), blockers);
        return new CellCostRegion(router, 0, 0, 1, 1, new Offset(ox, oy), TARGET).cost(region);
    }

    static double cost(double ox, double oy, Rect region) {
        return cost(new Clearance(10), List.of(), ox, oy, region);
    }

    @Test
    void pastTheTargetOnEitherAxisAndSide() {
        assertEquals(25.525, cost(0, 0, new Rect(0, 105, 10, 10)), 1e-9); // vertically, from above
        // origin right of and below the target, region starting before its far edges: 25 on each axis
        assertEquals(50 + 5 - (1000 - Math.hypot(385, 385)) * 5 / 1000, cost(500, 500, new Rect(105, 105, 10, 10)), 1e-9);
        assertEquals(0, cost(115, 115, new Rect(105, 105, 10, 10)), 1e-9); // origin not past the target
    }

    @Test
    void missingTheCentreLineAndLeavingTheTargetSpan() {
        // inside the target's x span: only the 10
        assertEquals(10 + 5 - 900 * 5 / 1000.0, cost(0, 0, new Rect(100, 0, 5, 5)), 1e-9);
        // outside both spans: 510; the origin lies in the region, so the distance nets 0
        assertEquals(510, cost(0, 0, new Rect(0, 0, 5, 5)), 1e-9);
    }

    @Test
    void highClearanceWithoutBlockerCosts100() {
        Rect region = new Rect("me", new Rect(0, 105, 10, 10)); // on the centre y line, distance 105
        double base = cost(0, 0, region);
        assertEquals(base + 100, cost(new Clearance(20), List.of(), 0, 0, region), 1e-9);
        assertEquals(base, cost(new Clearance(15), List.of(), 0, 0, region), 1e-9);
        assertEquals(base, cost(null, List.of(), 0, 0, region), 1e-9);
        Rect blocker = new Rect(5, 110, 10, 10);
        assertEquals(base, cost(new Clearance(20), List.of(blocker), 0, 0, region), 1e-9);
        // the region's own box and boxes that only touch it do not block
        List<Rect> own = List.of(new Rect("me", blocker), new Rect(10, 105, 5, 5));
        assertEquals(base + 100, cost(new Clearance(20), own, 0, 0, region), 1e-9);
    }

    @Test
    void distanceDiscountFadesOutAt1000() {
        Rect region = new Rect(105, 105, 10, 10); // centre covered, origin right of the target: 25
        assertEquals(25 + 5, cost(2000, 105, region), 1e-9);
        assertEquals(25 + 5 - 3, cost(515, 105, region), 1e-9); // distance 400
    }

    @Test
    void splitIntoCellsClipsTheLastRowAndColumn() {
        CellCostRegion r = new CellCostRegion(null, 5, 5, 40, 20, new Offset(0, 0), TARGET);
        List<?> cells = r.splitIntoCells();
        assertEquals(6, cells.size());
        StringBuilder s = new StringBuilder();
        for (Object o : cells) {
            Rect c = (Rect) o;
            s.append(String.format("%.0f,%.0f,%.0f,%.0f ", c.getX(), c.getY(), c.getWidth(), c.getHeight()));
        }
        assertEquals("5,5,15,15 5,20,15,5 20,5,15,15 20,20,15,5 35,5,10,15 35,20,10,5 ", s.toString());
        assertEquals(0, new CellCostRegion(null, 5, 5, 0, 20, new Offset(0, 0), TARGET).splitIntoCells().size());
    }
}
