/*
 * Undoable change whose undo and redo go straight to the graph's own undo and redo.
 */
package app.dnd;

import h.graph.Graph;

class UndoRedoEdit extends UndoableChange {
    private Graph graph;

    UndoRedoEdit(Graph graph) {
        this.graph = graph;
    }

    public void undo() { graph.undo(); }

    public void redo() { graph.redo(); }
}
