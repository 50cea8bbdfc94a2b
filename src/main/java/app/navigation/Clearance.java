package app.navigation;

/** The space a route keeps from obstacles. */
public class Clearance {
    private final double value;

    public Clearance(double value) {
        this.value = value;
    }

    public double getValue() { return value; }
}
