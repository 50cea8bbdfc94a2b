package app.dnd;

/** Something that stands for an edge. */
public interface RealizerHolder {
  app.graph.NodeRealizer getNodeRealizer();
}
