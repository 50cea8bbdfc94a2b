package h.graph;

/** Data kept per key (node, edge ...). */
public interface DataProvider {
  Object get(Object key);

  boolean getBool(Object key);
}
