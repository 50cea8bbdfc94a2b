package app.dnd;

/** Brings new nodes into a graph; its NewNodeFilter tells the edges that were there before them. */
class NodeImporter {
}
