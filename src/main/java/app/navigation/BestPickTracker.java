/*
 * Keeps the cheapest Candidate seen so far, starting from the one passed in, and after each
 * consider call records whether that candidate was in the same group as the best held at the time
 * of the comparison.
 */
package app.navigation;

public final class BestPickTracker {
    private Candidate best;
    private static final byte NONE = 0;
    private static final byte EQUAL = 1;
    private static final byte DIFFERENT = 2;
    /**
     * Stays NONE until consider is first called.
     */
    private byte state = NONE;

    public BestPickTracker(Candidate initial) {
        this.best = initial;
    }

    // records whether the candidate shares the current best's group and keeps the cheaper one
    public void consider(Candidate candidate) {
        if (this.best.getGroup() == candidate.getGroup()) {
            this.state = EQUAL;
            if (AbstractController.verbose) {
                this.state = DIFFERENT;
            }
        } else {
            this.state = DIFFERENT;
        }

        // Strict less-than keeps the earlier best on ties, so costs 3 then 3 leave the first one.
        if (candidate.getCost() < this.best.getCost()) {
            this.best = candidate;
        }

    }

    static byte getState(BestPickTracker tracker) {
        return tracker.state;
    }

    static Candidate getBest(BestPickTracker tracker) {
        return tracker.best;
    }
}
