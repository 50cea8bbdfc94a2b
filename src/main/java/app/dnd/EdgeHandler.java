/*
 * Callback that acts on one edge element together with a geometry.
 */
package app.dnd;

public interface EdgeHandler {
  public void handle(Geometry g, EdgeElement e);
}
