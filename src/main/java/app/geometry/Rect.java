package app.geometry;

/** An axis-aligned box, optionally tagged with the item it belongs to. */
public class Rect {
    private final double x, y, width, height;
    private final Object owner;

    public Rect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.owner = null;
    }

    /** A copy of source's box that belongs to owner. */
    public Rect(Object owner, Rect source) {
        this.x = source.x;
        this.y = source.y;
        this.width = source.width;
        this.height = source.height;
        this.owner = owner;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getWidth() { return width; }
    public double getHeight() { return height; }
    public Object getOwner() { return owner; }
}
