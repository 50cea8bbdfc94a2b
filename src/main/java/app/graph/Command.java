package app.graph;

/** An undoable change, as a graph records it. */
public interface Command {
  void undo();

  void redo();
}
