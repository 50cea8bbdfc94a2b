package app.layout;

import app.geom.Offset;

/** Finds where an edge ends at a node of the given box. */
public interface EdgeFinder {
  /**
   * The end point relative to the node centre, for a point (dx, dy) from the centre and the edge's
   * direction (dirX, dirY) towards the node; null if there is none.
   */
  Offset computeOffset(Dimension2 box, double dx, double dy, double dirX, double dirY);
}
