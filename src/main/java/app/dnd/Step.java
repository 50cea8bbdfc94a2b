package app.dnd;

/** One piece of an owner's queued work; advance returns true when the piece is done. */
interface Step {
  boolean advance();
}
