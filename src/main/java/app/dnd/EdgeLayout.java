package app.dnd;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.List;

/** Where an edge's line runs: from its source point through its bends to its target point. */
public class EdgeLayout {
  final Point2D.Double source = new Point2D.Double(), target = new Point2D.Double();
  private final List<NodeItem> bends;

  EdgeLayout(List<NodeItem> bends) { this.bends = bends; }

  GeneralPath toPath() {
    GeneralPath p = new GeneralPath();
    p.moveTo(source.x, source.y);
    for (NodeItem b : bends) p.lineTo(b.x, b.y);
    p.lineTo(target.x, target.y);
    return p;
  }
}
