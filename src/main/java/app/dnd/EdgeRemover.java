/*
 * Graph command that, for its stored edges, finds the matching edge and end nodes in a target
 * graph. Where both ends map, the edge is reconnected to them; otherwise the mapped edge is
 * deleted. copyFor also collects the reconnected edges into a new command bound to the target
 * graph, while removeFrom does the same work without collecting.
 */
package app.dnd;

final class EdgeRemover extends EdgeGraphCommand
{
  private final GraphTransfer owner;

  EdgeRemover(GraphTransfer owner, h.graph.Graph graph)
  {
    super(graph);
    this.owner = owner;
  }

  EdgeRemover(GraphTransfer owner, h.graph.Graph graph, h.graph.NodeRealizer edge) {
    super(graph, edge);
    this.owner = owner;
  }

  public void removeFrom(h.graph.Graph targetGraph)
  {
    removeItems(targetGraph, null);
  }

  public GraphCommand copyFor(h.graph.Graph targetGraph)
  {
    EdgeRemover r = new EdgeRemover(this.owner, targetGraph);
    removeItems(targetGraph, r);
    return r;
  }

  private void removeItems(h.graph.Graph targetGraph, EdgeRemover r)
  {
    boolean breakLoops = Geometry.breakLoops;
    for (h.graph.EdgeCursor it = this.edgeList.edges(); it.isValid(); it.advance())
    {
      h.graph.NodeRealizer edge = it.edge();

      h.graph.NodeRealizer edgeItem = GraphTransfer.mapEdge(this.owner, this.graph, edge, targetGraph);

      // Edges with no counterpart in the target graph are skipped.
      if (edgeItem != null) {
        h.graph.Node source = 
          GraphTransfer.mapNode(this.owner, this.graph, edge.source(), targetGraph);

        h.graph.Node target = 
          GraphTransfer.mapNode(this.owner, this.graph, edge.target(), targetGraph);

        if ((source != null) && (target != null)) {
          targetGraph.changeEdge(edgeItem, source, target);

          if (r != null) {
            r.addEdge(edgeItem);
            if (breakLoops)
              targetGraph.removeEdge(edgeItem);
          }
        }
        else {
          // Without both mapped ends the edge cannot be reconnected, so it is removed.
          targetGraph.removeEdge(edgeItem);
        }
      }
      if (breakLoops)
        break;
    }
  }
}
