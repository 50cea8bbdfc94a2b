/*
 * An ArrayList of nodes whose nodes() and toCursor() give the same NodeCursor.
 */
package app.graph;

import java.util.ArrayList;

public class NodeList extends ArrayList<Node> {
  public NodeCursor nodes() { return new NodeCursor(this); }

  public NodeCursor toCursor() { return nodes(); }
}
