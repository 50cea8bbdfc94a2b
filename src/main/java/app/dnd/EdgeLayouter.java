package app.dnd;

/**
 * Command that passes its edges to NodeCopier for a target graph, using the owner's mapping and
 * removal filter for that graph.
 */
final class EdgeLayouter extends EdgeGraphCommand
{
  private final GraphTransfer owner;

  EdgeLayouter(GraphTransfer owner, h.graph.Graph drawable)
  {
    super(drawable);
    this.owner = owner;
  }

  EdgeLayouter(GraphTransfer owner, h.graph.Graph drawable, h.graph.NodeRealizer model) {
    super(drawable, model);
    this.owner = owner;
  }

  public GraphCommand copyFor(h.graph.Graph drawable)
  {
    EdgeLayouter r = new EdgeLayouter(this.owner, drawable);
    removeItems(drawable, r);
    return r;
  }

  public void removeFrom(h.graph.Graph drawable)
  {
    removeItems(drawable, null);
  }

  private void removeItems(h.graph.Graph drawable, EdgeLayouter r) {
    h.util.Mapping provider = GraphTransfer.getMapping(this.owner, drawable);
    RemovalFilter fil = GraphTransfer.getRemovalFilter(this.owner, drawable);
    NodeCopier copier = new NodeCopier(this.owner, provider, fil);
    // When called from copyFor, results are collected in the new command's edge list. removeFrom
    // passes null, so nothing is recorded.
    copier.copyEdges(
      this.graph, 
      this.edgeList.edges(), 
      drawable, 
      r != null ? r.edgeList : null);
  }
}
