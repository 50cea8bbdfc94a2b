/*
 * save records the view state's enabled flag and disables it; restore reinstates that flag and
 * copies the view state's state into the graph captured at construction.
 */
package app.dnd;

final class StateRestorer implements Restorable {

  private final ViewState viewState;
  private final Graph2D graph;

  private boolean wasEnabled;

  StateRestorer(final ViewState viewState) {
    this.viewState = viewState;
    this.graph = viewState.getGraph();
  }

  public void save() {
    wasEnabled = viewState.isEnabled();
    viewState.setEnabled(false);
  }

  public void restore() {
    viewState.setEnabled(wasEnabled);
    graph.setState(viewState.getState());
  }

}
