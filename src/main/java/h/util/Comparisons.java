/*
 * Compares doubles with < and >, so NaN compares equal to everything, and so do -0.0 and 0.0.
 */
package h.util;

public final class Comparisons {
  private Comparisons() {}

  public static int compare(double a, double b) { return a < b ? -1 : a > b ? 1 : 0; }
}
