package app.util;

/** Decides which objects to accept. */
public interface ObjectFilter {
  boolean accepts(Object candidate);
}
