package app.dnd;

/**
 * Command that forwards copyFor and removeFrom to the wrapped command. Its own graph is used in
 * neither.
 */
final class ItemWrapper extends AbstractGraphCommand
{
  private final GraphCommand delegate;

  ItemWrapper(h.graph.Graph drawable, GraphCommand delegate)
  {
    super(drawable);
    this.delegate = delegate;
  }

  public GraphCommand copyFor(h.graph.Graph drawable)
  {
    return this.delegate.copyFor(drawable);
  }

  public void removeFrom(h.graph.Graph drawable)
  {
    this.delegate.removeFrom(drawable);
  }
}
