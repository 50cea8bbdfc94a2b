/*
 * Hash key for an ordered pair of candidates, so (a, b) and (b, a) are distinct keys; equality and
 * hashing look only at the two candidates and never at the owning matcher.
 */
package app.navigation;

final class PairKey {
    final Candidate first;
    final Candidate second;
    private final CandidateMatcher owner;

    public PairKey(CandidateMatcher owner, Candidate first, Candidate second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            PairKey key = (PairKey) other;
            return this.first.equals(key.first) && this.second.equals(key.second);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Multiplying the first hash by 31 keeps the order of the pair significant in the hash.
        return 31 * this.first.hashCode() + this.second.hashCode();
    }
}
