/*
 * Graph command over a list of edges that copies them into another graph with a NodeCopier built
 * from the owner's mapping and removal filter for that graph.
 */
package app.dnd;

final class EdgeLayouter extends EdgeGraphCommand
{
  private final GraphTransfer owner;

  EdgeLayouter(GraphTransfer owner, h.graph.Graph graph)
  {
    super(graph);
    this.owner = owner;
  }

  EdgeLayouter(GraphTransfer owner, h.graph.Graph graph, h.graph.NodeRealizer edge) {
    super(graph, edge);
    this.owner = owner;
  }

  public GraphCommand copyFor(h.graph.Graph targetGraph)
  {
    EdgeLayouter r = new EdgeLayouter(this.owner, targetGraph);
    // The new command starts empty and receives the copies in its edge list.
    copyItems(targetGraph, r);
    return r;
  }

  public void removeFrom(h.graph.Graph targetGraph)
  {
    // Same copy as copyFor but with no command to collect the copied edges.
    copyItems(targetGraph, null);
  }

  private void copyItems(h.graph.Graph targetGraph, EdgeLayouter r) {
    h.util.Mapping mapping = GraphTransfer.getMapping(this.owner, targetGraph);
    RemovalFilter filter = GraphTransfer.getRemovalFilter(this.owner, targetGraph);
    NodeCopier copier = new NodeCopier(this.owner, mapping, filter);
    copier.copyEdges(
      this.graph, 
      this.edgeList.edges(), 
      targetGraph, 
      r != null ? r.edgeList : null);
  }
}
