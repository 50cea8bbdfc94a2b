package app.dnd;

/**
 * A simple label that holds a text and returns it from <code>toString</code>.
 *
 */
final class TextLabel {
  private final String text;

  /**
   * Creates a new label instance with the specified text.
   */
  TextLabel(final String text) {
    super();
    this.text = text;
  }

  /**
   * Returns the stored text unchanged, or null if the label was built with null.
   */
  public String toString() {
    return this.text;
  }
}
