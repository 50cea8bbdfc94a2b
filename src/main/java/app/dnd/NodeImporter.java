package app.dnd;

import java.util.HashSet;

/** Brings new nodes into a graph; its filter tells the edges that were there before them. */
class NodeImporter {
  /** True for an edge whose ends are both outside newNodes. */
  h.graph.DataProvider oldEdges(HashSet newNodes) { return new NewNodeFilter(this, newNodes); }
}
