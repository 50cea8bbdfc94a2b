/*
 * Value whose only behaviour is a fixed descriptive text from toString.
 */
package app.dnd;

final class SloppyRectMode {
  public String toString() {
	  return "sloppy rect painting off";
  }
}
