package app.dnd;

/** A label as FlagFilter judges it: shown or not, and the element it belongs to. */
public interface LabelElement {
  boolean isShown();

  /** The element the label belongs to, or null. */
  Owner getOwnerElement();

  interface Owner {
    boolean isDisplayed();
  }
}
