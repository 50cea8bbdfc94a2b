/*
 * Matches shape items contained in the wrapped graph; other types fail the cast.
 */
package app.dnd;

class GraphFilter
  implements h.util.Filter
{
  private final Graph2D graph;

  GraphFilter(Graph2D graph)
  {
    this.graph = graph;
  }

  public boolean matches(Object o) {
    return this.graph.contains((ShapeItem)o);
  }
}
