/*
 * Graph command that deletes the target-graph counterparts of its stored edges, skipping any that
 * the owner's removal filter rejects for that graph; with no filter, all are eligible. copyFor
 * also records the deleted edges in a new command bound to the target graph.
 */
package app.dnd;

final class NodeRemover extends EdgeGraphCommand
{
  private final GraphTransfer owner;

  NodeRemover(GraphTransfer owner, h.graph.Graph graph)
  {
    super(graph);
    this.owner = owner;
  }

  NodeRemover(GraphTransfer owner, h.graph.Graph graph, h.graph.NodeRealizer edge) {
    super(graph, edge);
    this.owner = owner;
  }

  public GraphCommand copyFor(h.graph.Graph targetGraph)
  {
    NodeRemover r = new NodeRemover(this.owner, targetGraph);
    removeItems(targetGraph, r);
    return r;
  }

  public void removeFrom(h.graph.Graph targetGraph)
  {
    removeItems(targetGraph, null);
  }

  private void removeItems(h.graph.Graph targetGraph, NodeRemover r)
  {
    boolean breakLoops = Geometry.breakLoops;
    RemovalFilter filter = GraphTransfer.getRemovalFilter(this.owner, targetGraph);
    for (h.graph.EdgeCursor it = this.edgeList.edges(); it.isValid(); it.advance())
    {
      if ((filter == null) || (filter.acceptRemoval(it.edge()))) {
        // Edges without a counterpart in the target graph are left alone.
        h.graph.NodeRealizer edgeItem = GraphTransfer.mapEdge(this.owner, this.graph, it.edge(), targetGraph);

        if (edgeItem != null) {
          targetGraph.removeEdge(edgeItem);
          if (r != null) {
            r.addEdge(edgeItem);
          }
        }
      }
      if (breakLoops)
        break;
    }
  }
}
