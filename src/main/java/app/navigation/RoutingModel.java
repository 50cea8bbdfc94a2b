package app.navigation;

/** The routing settings a RegionRouter works with. */
public class RoutingModel {
    private final Clearance clearance;

    public RoutingModel(Clearance clearance) {
        this.clearance = clearance;
    }

    public Clearance getClearance() { return clearance; }
}
