package app.dnd;

/**
 * Command that reconnects or removes the mapped copies of its edges in a target graph.
 */
final class EdgeRemover extends EdgeGraphCommand
{
  private final GraphTransfer owner;

  EdgeRemover(GraphTransfer owner, h.graph.Graph drawable)
  {
    super(drawable);
    this.owner = owner;
  }

  EdgeRemover(GraphTransfer owner, h.graph.Graph drawable, h.graph.NodeRealizer model) {
    super(drawable, model);
    this.owner = owner;
  }

  public void removeFrom(h.graph.Graph drawable)
  {
    removeItems(drawable, null);
  }

  public GraphCommand copyFor(h.graph.Graph drawable)
  {
    EdgeRemover r = new EdgeRemover(this.owner, drawable);
    removeItems(drawable, r);
    return r;
  }

  private void removeItems(h.graph.Graph drawable, EdgeRemover r)
  {
    boolean breakLoops = Geometry.breakLoops;
    for (h.graph.EdgeCursor it = this.edgeList.edges(); it.isValid(); it.advance())
    {
      h.graph.NodeRealizer edge = it.edge();

      h.graph.NodeRealizer edgeItem = GraphTransfer.mapEdge(this.owner, this.graph, edge, drawable);

      // Edges without a copy in the target graph are skipped.
      if (edgeItem != null) {
        h.graph.Node source = 
          GraphTransfer.mapNode(this.owner, this.graph, edge.source(), drawable);

        h.graph.Node target = 
          GraphTransfer.mapNode(this.owner, this.graph, edge.target(), drawable);

        // If both end nodes have copies, the edge is reattached to them. If either copy is
        // missing, the edge cannot be reconnected and is removed.
        if ((source != null) && (target != null)) {
          drawable.changeEdge(edgeItem, source, target);

          if (r != null) {
            // Only reconnected edges are recorded in the returned command. Removed ones are not.
            r.addEdge(edgeItem);
            if (breakLoops)
              drawable.removeEdge(edgeItem);
          }
        }
        else {
          drawable.removeEdge(edgeItem);
        }
      }
      if (breakLoops)
        break;
    }
  }
}
