package app.dnd;

import h.graph.Graph;

/**
 * Undo and redo pass straight to the wrapped Graph's own undo and redo.
 */
class UndoRedoEdit extends UndoableChange {
    private Graph edit;

    UndoRedoEdit(Graph newEdit) {
        this.edit = newEdit;
    }

    public void undo() { edit.undo(); }

    public void redo() { edit.redo(); }
}
