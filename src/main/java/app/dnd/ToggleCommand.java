/*
 * Undoable command that sets a geometry's selection to a fixed value, false by default.
 */
package app.dnd;

final class ToggleCommand
    implements Restorable {
  private final Geometry realizer;
  private final boolean enabled;
  private boolean previous;

  ToggleCommand(Geometry realizer) {
    this(realizer, false);
  }

  ToggleCommand(Geometry realizer, boolean enabled) {
    this.realizer = realizer;
    this.enabled = enabled;
  }

  public void execute() {
    // execute must run before undo, because undo restores this saved state.
    previous = realizer.isSelected();
    realizer.setSelected(enabled);
  }

  public void undo() {
    realizer.setSelected(previous);
    // Unlike execute, undo also notifies the owner's observer.
    realizer.getOwner().getObserver().changed(realizer.getOwner());
  }
}
