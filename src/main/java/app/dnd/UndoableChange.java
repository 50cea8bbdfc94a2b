package app.dnd;

/** An undoable change (an app.graph.Command) kept in an editor's history. */
abstract class UndoableChange implements app.graph.Command {
}
