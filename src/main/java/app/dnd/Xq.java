/*
 * Callback mapping a view and an x, y point to a byte.
 */
package app.dnd;

public interface Xq {
  byte apply(
    Graph2DView view,
    double x,
    double y
  );
}
