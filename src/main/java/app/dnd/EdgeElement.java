package app.dnd;

/** An edge as FlagFilter and EdgeHandler see it. */
public interface EdgeElement {
  boolean isVisible();
}
