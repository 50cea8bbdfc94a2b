/*
 * Maps a vertical coordinate on a geometry to a graph position.
 */
package app.dnd;

public interface PointLocator {
  app.graph.Position locate(Geometry geometry, double y);
}
