package app.navigation;

/** A routing choice: the group it belongs to and what it costs. */
public class Candidate {
    private final int group;
    private final double cost;

    public Candidate(int group, double cost) {
        this.group = group;
        this.cost = cost;
    }

    public int getGroup() { return group; }
    public double getCost() { return cost; }
}
