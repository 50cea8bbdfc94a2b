package app.navigation;

/** Matches candidates in pairs; PairKey names it as the owner of a pair. */
class CandidateMatcher {
}
