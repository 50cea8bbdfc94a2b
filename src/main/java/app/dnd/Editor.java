package app.dnd;

/** Something that edits a Graph2D (GraphEditor). */
interface Editor {
}
