/*
 * Checks that the tracker keeps the cheapest candidate seen so far and records in its state how
 * each new candidate compared with the best.
 */
package app.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class BestPickTrackerTest {
    @Test
    void considerKeepsTheCheapestAndReportsTheGroupMatch() {
        Candidate first = new Candidate(1, 10);
        BestPickTracker t = new BestPickTracker(first);
        // Right after construction the state is 0.
        assertEquals(0, BestPickTracker.getState(t));
        t.consider(new Candidate(1, 10)); // tie: the earlier stays
        assertSame(first, BestPickTracker.getBest(t));
        // An equal candidate from the same group keeps the earlier best and sets the state to 1.
        assertEquals(1, BestPickTracker.getState(t));
        Candidate cheaper = new Candidate(2, 5);
        t.consider(cheaper); // other group, cheaper
        assertSame(cheaper, BestPickTracker.getBest(t));
        // A cheaper candidate from another group becomes the best and sets the state to 2.
        assertEquals(2, BestPickTracker.getState(t));
        t.consider(new Candidate(2, 7)); // same group as the new best, dearer
        assertSame(cheaper, BestPickTracker.getBest(t));
        // A dearer candidate in the best one's group leaves the best unchanged and sets the state
        // back to 1.
        assertEquals(1, BestPickTracker.getState(t));
    }
}
