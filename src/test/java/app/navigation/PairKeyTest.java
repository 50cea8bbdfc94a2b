/*
 * Checks that pair keys compare and hash by their two candidates in order, ignoring the owner
 * passed first.
 */
package app.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class PairKeyTest {
    @Test
    void orderedPairEqualityAndHash() {
        Candidate a = new Candidate(1, 1), b = new Candidate(2, 2);
        PairKey ab = new PairKey(new CandidateMatcher(), a, b);
        // A null owner still makes an equal key with the same hash.
        PairKey same = new PairKey(null, a, b); // the owner does not count
        assertEquals(ab, same);
        assertEquals(ab.hashCode(), same.hashCode());
        // Swapped or repeated candidates give an unequal key, and null or another type never
        // equals a key.
        assertNotEquals(ab, new PairKey(null, b, a));
        assertNotEquals(ab, new PairKey(null, a, a));
        assertNotEquals(ab, null);
        assertNotEquals(ab, "ab");
    }
}
