package app.dnd;

import java.util.ArrayList;
import java.util.List;

/** Graphs shown together (e.g. the graphs an editor works on). */
class GraphSet {
  final List<app.graph.Graph> graphs = new ArrayList<>();

  static List<app.graph.Graph> graphsOf(GraphSet set) { return set.graphs; }
}
