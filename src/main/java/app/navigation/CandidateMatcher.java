package app.navigation;

/** The owner that PairKey names for a pair. */
class CandidateMatcher {
}
