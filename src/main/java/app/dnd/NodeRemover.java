package app.dnd;

/**
 * Command that removes the mapped copies of its edges from a target graph.
 */
final class NodeRemover extends EdgeGraphCommand
{
  private final GraphTransfer owner;

  NodeRemover(GraphTransfer owner, h.graph.Graph drawable)
  {
    super(drawable);
    this.owner = owner;
  }

  NodeRemover(GraphTransfer owner, h.graph.Graph drawable, h.graph.NodeRealizer model) {
    super(drawable, model);
    this.owner = owner;
  }

  /**
   * The returned command records each edge this call removes.
   */
  public GraphCommand copyFor(h.graph.Graph drawable)
  {
    NodeRemover r = new NodeRemover(this.owner, drawable);
    removeItems(drawable, r);
    return r;
  }

  public void removeFrom(h.graph.Graph drawable)
  {
    removeItems(drawable, null);
  }

  private void removeItems(h.graph.Graph drawable, NodeRemover r)
  {
    boolean breakLoops = Geometry.breakLoops;
    RemovalFilter fil = GraphTransfer.getRemovalFilter(this.owner, drawable);
    for (h.graph.EdgeCursor it = this.edgeList.edges(); it.isValid(); it.advance())
    {
      // A null filter accepts every edge. Edges the filter rejects, or that have no copy in the
      // target graph, stay in place.
      if ((fil == null) || (fil.acceptRemoval(it.edge()))) {
        h.graph.NodeRealizer node = GraphTransfer.mapEdge(this.owner, this.graph, it.edge(), drawable);

        if (node != null) {
          drawable.removeEdge(node);
          if (r != null) {
            r.addEdge(node);
          }
        }
      }
      if (breakLoops)
        break;
    }
  }
}
