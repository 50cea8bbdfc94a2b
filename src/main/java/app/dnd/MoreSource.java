package app.dnd;

/** Work done a bit per call; hasMore returns true when it is done. */
interface MoreSource {
  boolean hasMore();
}
