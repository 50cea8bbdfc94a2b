package app.dnd;

/** The edge realizer: the edge it shows, its graph and its end nodes' realizers. EdgeView extends it. */
public class ViewState {
  Graph2D owner;
  app.graph.Edge edge;
  private boolean enabled = true;
  Object state;

  public Graph2D getGraph() { return owner; }

  public Graph2DView getSourceNode() { return owner.getRealizer(edge.source()); }

  public Graph2DView getTargetNode() { return owner.getRealizer(edge.target()); }

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  public Object getState() { return state; }
}
