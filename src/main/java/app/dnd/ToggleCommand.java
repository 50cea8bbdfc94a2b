package app.dnd;

final class ToggleCommand
    implements Restorable {
  private final Geometry graph;
  private final boolean enabled;
  private boolean previous;

  ToggleCommand(Geometry graph) {
    this(graph, false);
  }

  ToggleCommand(Geometry graph, boolean enabled) {
    this.graph = graph;
    this.enabled = enabled;
  }

  /**
   * Stores the prior selection for undo; a second execute overwrites it. Only undo notifies the
   * owner's observer.
   */
  public void execute() {
    previous = graph.isSelected();
    graph.setSelected(enabled);
  }

  public void undo() {
    graph.setSelected(previous);
    graph.getOwner().getObserver().changed(graph.getOwner());
  }
}
