/*
 * Layout host whose graphs and whose point and bounds conversions are all served by a GraphMapping
 * built from the given graph, provider and buffered graph.
 */
package app.dnd;

abstract class LayoutWrapper extends ConfigurableLayoutHost
{
  final GraphMapping delegate;

  LayoutWrapper(Graph2D graph, h.util.Mapping provider, Graph2D bufferedGraph)
  {
    super((byte) 1);
    this.delegate = new GraphMapping(graph, provider, bufferedGraph);
  }

  public Graph2D getWorkingGraph()
  {
    return this.delegate.workingGraph;
  }

  public Graph2D getGraph()
  {
    return this.delegate.graph;
  }

  public h.graph.Node toLocalPoint(h.graph.Node point)
  {
    return this.delegate.toLocal(point);
  }

  public h.graph.Node toGlobalPoint(h.graph.Node point)
  {
    return this.delegate.toGlobal(point);
  }

  public h.graph.NodeRealizer toGlobalBounds(h.graph.NodeRealizer rectangle)
  {
    return this.delegate.toGlobal(rectangle);
  }

  public h.graph.NodeRealizer toLocalBounds(h.graph.NodeRealizer rectangle)
  {
    return this.delegate.toLocal(rectangle);
  }

  void finishLayout(Graph2D g)
  {
    // After the base refresh the mapping is updated too, so it reflects the graph before node
    // layout runs.
    super.finishLayout(g);

    this.delegate.update();
  }
}
