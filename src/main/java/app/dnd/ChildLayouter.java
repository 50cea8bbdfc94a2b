package app.dnd;

/**
 * Command that passes its nodes to NodeCopier for a target graph, using the owner's mapping and
 * removal filter for that graph.
 */
final class ChildLayouter extends PathCollector
{
  private final GraphTransfer owner;

  ChildLayouter(GraphTransfer owner, h.graph.Graph drawable)
  {
    super(drawable);
    this.owner = owner;
  }

  ChildLayouter(GraphTransfer owner, h.graph.Graph drawable, h.graph.Node model) {
    super(drawable, model);
    this.owner = owner;
  }

  public GraphCommand copyFor(h.graph.Graph drawable)
  {
    ChildLayouter r = new ChildLayouter(this.owner, drawable);
    removeItems(drawable, r);
    return r;
  }

  public void removeFrom(h.graph.Graph drawable)
  {
    removeItems(drawable, null);
  }

  private void removeItems(h.graph.Graph drawable, ChildLayouter r) {
    h.util.Mapping provider = GraphTransfer.getMapping(this.owner, drawable);
    RemovalFilter fil = GraphTransfer.getRemovalFilter(this.owner, drawable);
    NodeCopier copier = new NodeCopier(this.owner, provider, fil);
    // When called from copyFor, results are collected in the new command's node list. removeFrom
    // passes null, so nothing is recorded.
    copier.copyNodes(
      this.graph, 
      this.items.nodes(), 
      drawable, 
      r != null ? r.items : null);
  }
}
