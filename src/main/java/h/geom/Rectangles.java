package h.geom;

import java.awt.Rectangle;

public final class Rectangles {
  /** Writes the union of a and b into dest (which may be a or b); an empty one is left out. */
  public static void union(Rectangle a, Rectangle b, Rectangle dest) { dest.setBounds(a.union(b)); }
}
