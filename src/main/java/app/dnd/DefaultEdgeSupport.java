package app.dnd;

/** Makes the realizer of each new edge of a Graph2D. */
public class DefaultEdgeSupport {
  public EdgeView createRealizer() { return new EdgeView(); }
}
