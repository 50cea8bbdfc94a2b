/*
 * An immutable point with read accessors and a static Euclidean distance; (0, 0) to (3, 4) gives
 * 5.
 */
package app.geometry;

/** A point. */
public class Offset {
    private final double x, y;

    public Offset(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() { return x; }
    public double getY() { return y; }

    public static double distance(Offset a, Offset b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
