package h.util;

import h.graph.DataProvider;

/** A DataProvider whose methods are unsupported until a subclass overrides them. */
public abstract class DataProviderAdapter implements DataProvider {
  public Object get(Object key) { throw new UnsupportedOperationException(); }
}
