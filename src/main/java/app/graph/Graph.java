package app.graph;

import app.dnd.CommandListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Nodes and edges of a graph (always h.graph.Node and h.graph.NodeRealizer instances) and their
 * group hierarchy. Each structural change is kept as a Command for undo and redo.
 */
public class Graph {
  private final ArrayList<Node> nodeList = new ArrayList<>();
  private final ArrayList<Edge> edgeList = new ArrayList<>();
  private final HashMap<Node, Node> parents = new HashMap<>();
  private final ArrayDeque<Command> done = new ArrayDeque<>(), undone = new ArrayDeque<>();
  private final ArrayList<CommandListener> listeners = new ArrayList<>();

  public h.graph.Node createNode() {
    final h.graph.Node n = new h.graph.Node();
    record(new Command() {
      public void undo() { dropNode(n); }
      public void redo() { addNode(n, nodeList.size()); }
    });
    return n;
  }

  public h.graph.NodeRealizer createEdge(Node source, Node target) {
    final h.graph.NodeRealizer e = new h.graph.NodeRealizer(source, target);
    record(new Command() {
      public void undo() { dropEdge(e); }
      public void redo() { addEdge(e); }
    });
    return e;
  }

  /** Removes the node with its edges; undo puts each back at its place. */
  public void removeNode(final Node n) {
    final List<Edge> es = new ArrayList<>(n.adj);
    final int[][] places = new int[es.size()][];
    final int at = n.index;
    record(new Command() {
      public void undo() {
        addNode(n, at);
        for (int i = es.size() - 1; i >= 0; i--) addEdge(es.get(i), places[i]);
      }
      public void redo() {
        for (int i = 0; i < es.size(); i++) places[i] = dropEdge(es.get(i));
        dropNode(n);
      }
    });
  }

  public void removeEdge(final Edge e) {
    final int[][] place = new int[1][];
    record(new Command() {
      public void undo() { addEdge(e, place[0]); }
      public void redo() { place[0] = dropEdge(e); }
    });
  }

  /** Re-attaches the edge to new end nodes. */
  public void changeEdge(final Edge e, final Node source, final Node target) {
    final Node s = e.source, t = e.target;
    record(new Command() {
      public void undo() { relink(e, s, t); }
      public void redo() { relink(e, source, target); }
    });
  }

  public boolean contains(Node n) { return n.graph == this; }

  public int nodeCount() { return nodeList.size(); }

  public boolean isEmpty() { return nodeList.isEmpty(); }

  public NodeCursor nodes() { return new NodeCursor(nodeList); }

  public h.graph.EdgeCursor edges() { return new h.graph.EdgeCursor(edgeList); }

  public void undo() { replay(done, undone, true); }

  public void redo() { replay(undone, done, false); }

  /** Informs the listener of each command this graph records. */
  public void addCommandListener(CommandListener l) { listeners.add(l); }

  /** An editor stops working on this graph (the graph itself keeps no editors). */
  public void detach(Object editor) { }

  // ---- group hierarchy: a node whose parent is a group node lies inside that group

  public void setParent(Node child, Node group) { parents.put(child, group); }

  public boolean isGroupNode(Node n) { return parents.containsValue(n); }

  /** The nodes directly inside the group, or the top-level nodes for null. */
  public List<Node> childrenOf(Node group) {
    List<Node> r = new ArrayList<>();
    for (Node n : nodeList) if (parents.get(n) == group) r.add(n);
    return r;
  }

  public Iterator<Node> iterate(List<Node> nodes) { return nodes.iterator(); }

  /** The top-level node that stands for n: n itself or its outermost group. */
  public Node nodeOf(Node n) {
    while (parents.get(n) != null) n = parents.get(n);
    return n;
  }

  // ---- changes

  /** Runs the command's redo and records the command (as every structural change). */
  public void record(Command c) {
    c.redo();
    done.push(c);
    undone.clear();
    for (CommandListener l : listeners) l.commandAdded(c);
  }

  private static void replay(ArrayDeque<Command> from, ArrayDeque<Command> to, boolean undo) {
    if (from.isEmpty()) return;
    Command c = from.pop();
    if (undo) c.undo(); else c.redo();
    to.push(c);
  }

  private void addNode(Node n, int at) { n.graph = this; nodeList.add(at, n); reindex(); }

  private void dropNode(Node n) { n.graph = null; nodeList.remove(n); n.index = -1; reindex(); }

  private void reindex() { for (int i = 0; i < nodeList.size(); i++) nodeList.get(i).index = i; }

  private void addEdge(Edge e) { addEdge(e, new int[] {edgeList.size(), e.source.adj.size(), e.target.adj.size()}); }

  /** Puts the edge at its place: in the graph's edge list, its source's and its target's edges. */
  private void addEdge(Edge e, int[] place) {
    e.graph = this;
    edgeList.add(place[0], e);
    e.source.adj.add(place[1], e);
    if (!e.isSelfLoop()) e.target.adj.add(place[2], e);
  }

  /** Removes the edge; returns its place (see addEdge). */
  private int[] dropEdge(Edge e) {
    int[] place = {edgeList.indexOf(e), e.source.adj.indexOf(e), e.target.adj.indexOf(e)};
    e.graph = null;
    edgeList.remove(e);
    e.source.adj.remove(e);
    e.target.adj.remove(e);
    return place;
  }

  private void relink(Edge e, Node s, Node t) { dropEdge(e); e.source = s; e.target = t; addEdge(e); }
}
