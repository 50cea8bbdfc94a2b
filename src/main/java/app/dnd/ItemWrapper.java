/*
 * Graph command that forwards copying and removal to another command; its own graph is not used by
 * either.
 */
package app.dnd;

final class ItemWrapper extends AbstractGraphCommand
{
  private final GraphCommand delegate;

  ItemWrapper(h.graph.Graph graph, GraphCommand delegate)
  {
    super(graph);
    this.delegate = delegate;
  }

  public GraphCommand copyFor(h.graph.Graph targetGraph)
  {
    return this.delegate.copyFor(targetGraph);
  }

  public void removeFrom(h.graph.Graph targetGraph)
  {
    this.delegate.removeFrom(targetGraph);
  }
}
