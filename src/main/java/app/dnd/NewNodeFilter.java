/*
 * Boolean data provider over edges: it answers true only when neither endpoint of the edge is in
 * the given set of new nodes.
 */
package app.dnd;

import java.util.HashSet;

import h.graph.Edge;
import h.util.DataProviderAdapter;

class NewNodeFilter extends DataProviderAdapter {
  private final HashSet isNewNode;

  private final NodeImporter owner;

  NewNodeFilter(
    NodeImporter theOwner,
    HashSet isNewNode
  ) {
    this.owner = theOwner;
    this.isNewNode = isNewNode;
  }

  public boolean getBool(Object dataIn) {
    Edge e = (Edge) dataIn;
    return !isNewNode.contains(e.source()) && !isNewNode.contains(e.target());
  }
}
