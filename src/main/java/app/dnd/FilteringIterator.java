/*
 * Lazily walks a graph set's graphs and yields only the non-null results of a subclass's
 * transform. At most one result is buffered ahead, so hasNext and next both pull from the source
 * until a result is found.
 */
package app.dnd;

import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class FilteringIterator implements Iterator {
  private boolean hasBuffered;
  private Object buffered;
  private final Iterator source;
  private final GraphSet owner;

  FilteringIterator(GraphSet graphs) {
    this.owner = graphs;
    source = GraphSet.graphsOf(graphs).iterator();
  }

  public boolean hasNext() {
    try {
      if (!hasBuffered) advance();
    } catch (NoSuchElementException ex) {
      throw ex;
    }
    return hasBuffered;
  }

  public Object next() {
    try {
      if (!hasBuffered) advance();
    } catch (NoSuchElementException ex) {
      throw ex;
    }
    try {
      if (hasBuffered) {
        hasBuffered = false;
        return buffered;
      }
    } catch (NoSuchElementException ex) {
      throw ex;
    }

    // Reached when the source is exhausted and nothing is buffered.
    throw new NoSuchElementException();
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }

  abstract Object transform(app.graph.Graph e);

  /**
   * Skips graphs whose transform gives null. Because hasNext calls this, transform can run before
   * next is called.
   */
  private void advance() {
    boolean altFlow = Geometry.altFlow;
    while (source.hasNext() && !hasBuffered) {
      Object transformed = transform((app.graph.Graph) source.next());
      if (transformed == null) continue;
      buffered = transformed;
      hasBuffered = true;
      if (altFlow) break;
    }
  }
}
