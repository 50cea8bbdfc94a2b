/*
 * Tests whether an object matches and returns true for a match.
 */
package h.util;

public interface Filter {
  boolean matches(Object o);
}
