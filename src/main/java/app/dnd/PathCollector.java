/*
 * Base graph command that holds a node list, starting empty, with one node, or with a list
 * supplied by the caller.
 */
package app.dnd;

abstract class PathCollector extends AbstractGraphCommand
{
  final h.graph.NodeList items;

  PathCollector(h.graph.Graph graph)
  {
    super(graph);
    this.items = new h.graph.NodeList();
  }

  PathCollector(h.graph.Graph graph, h.graph.Node n)
  {
    super(graph);
    this.items = new h.graph.NodeList(n);
  }

  PathCollector(h.graph.Graph graph, h.graph.NodeList items) {
    super(graph);
    this.items = items;
  }

  void addItem(h.graph.Node n)
  {
    this.items.add(n);
  }
}
