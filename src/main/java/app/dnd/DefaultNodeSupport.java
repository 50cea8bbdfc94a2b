package app.dnd;

/** Makes the realizer of each new node of a Graph2D. */
public class DefaultNodeSupport {
  public Graph2DView createRealizer() { return new Graph2DView(); }
}
