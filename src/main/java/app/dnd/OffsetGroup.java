package app.dnd;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Edge ends that share one label and so one position. The position is tentative while it comes
 * from self loops only.
 */
final class OffsetGroup {
  private final ArrayList<h.graph.NodeRealizer> sources = new ArrayList<>(), targets = new ArrayList<>();
  private h.geom.Offset position;
  private boolean selfLoopsOnly = true;

  boolean isUnset() { return position == null; }

  boolean isTentative() { return selfLoopsOnly; }

  h.geom.Offset getPosition() { return position; }

  void setPosition(h.geom.Offset position) { this.position = position; }

  void addSourceEdge(h.graph.NodeRealizer e) { sources.add(e); selfLoopsOnly &= e.isSelfLoop(); }

  void addTargetEdge(h.graph.NodeRealizer e) { targets.add(e); selfLoopsOnly &= e.isSelfLoop(); }

  Iterator<h.graph.NodeRealizer> sourceEdges() { return sources.iterator(); }

  Iterator<h.graph.NodeRealizer> targetEdges() { return targets.iterator(); }
}
