package app.dnd;

/** Work done a bit per call; step returns true when it is done. */
interface IncrementalStep {
  boolean step();
}
