/*
 * Graph command over a list of nodes that copies those nodes into another graph with a NodeCopier
 * built from the owner's mapping and removal filter for that graph.
 */
package app.dnd;

final class ChildLayouter extends PathCollector
{
  private final GraphTransfer owner;

  ChildLayouter(GraphTransfer owner, h.graph.Graph graph)
  {
    super(graph);
    this.owner = owner;
  }

  ChildLayouter(GraphTransfer owner, h.graph.Graph graph, h.graph.Node node) {
    super(graph, node);
    this.owner = owner;
  }

  public GraphCommand copyFor(h.graph.Graph targetGraph)
  {
    ChildLayouter r = new ChildLayouter(this.owner, targetGraph);
    copyItems(targetGraph, r);
    return r;
  }

  public void removeFrom(h.graph.Graph targetGraph)
  {
    // Runs the same copy as copyFor but passes no command, so nothing records the copied nodes.
    copyItems(targetGraph, null);
  }

  private void copyItems(h.graph.Graph targetGraph, ChildLayouter r) {
    h.util.Mapping mapping = GraphTransfer.getMapping(this.owner, targetGraph);
    RemovalFilter filter = GraphTransfer.getRemovalFilter(this.owner, targetGraph);
    NodeCopier copier = new NodeCopier(this.owner, mapping, filter);
    copier.copyNodes(
      this.graph, 
      this.items.nodes(), 
      targetGraph, 
      r != null ? r.items : null);
  }
}
