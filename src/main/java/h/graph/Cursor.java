package h.graph;

/** A cursor: isValid/advance are also named ok/next. */
public interface Cursor {
  boolean isValid();

  void advance();

  Object current();

  default boolean ok() { return isValid(); }

  default void next() { advance(); }
}
