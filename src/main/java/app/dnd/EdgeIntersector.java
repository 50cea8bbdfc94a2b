/*
 * Computes where an edge end meets the outline of its source or target node, as an offset from
 * that node's center. computeOffset gets the node's realizer through the graph and returns null
 * for offsets that already lie inside the node or for a size that does not match. Otherwise it
 * scans along the given direction for the first point inside the node and refines the outline
 * crossing with findIntersection, optionally falling back to the straight line from the center.
 * The realizer field must be set before computeOffset is called, and hitPoint is overwritten by
 * each call.
 */
package app.dnd;

import app.graph.NodeRealizer;
import app.layout.Dimension2;
import app.layout.EdgeFinder;
import app.geom.Offset;
import java.awt.geom.Point2D;

final class EdgeIntersector implements EdgeFinder {
    private Graph2D graph;
    /**
     * Chooses which end of realizer is measured: true for its source, false for its target.
     */
    private boolean atSource;
    /**
     * Whether a scan that never enters the node still yields an offset from the center-to-offset
     * line instead of null.
     */
    private boolean fallbackToLine;
    NodeRealizer realizer;
    Point2D.Double hitPoint;

    EdgeIntersector(final Graph2D graph, final boolean fallbackToLine, final boolean atSource) {
        super();
        this.hitPoint = new Point2D.Double();
        this.graph = graph;
        this.atSource = atSource;
        this.fallbackToLine = fallbackToLine;
    }

    @Override
    public Offset computeOffset(final Dimension2 dimension2, final double dx, final double dy, final double dirX, final double dirY) {
        final boolean flag = Graph2DView.branchFlag;
        Graph2DView graph2DView;
        if (this.atSource) {
            graph2DView = this.graph.getRealizer(this.realizer.getSource());
            if (flag) {
                graph2DView = this.graph.getRealizer(this.realizer.getTarget());
            }
        }
        else {
            graph2DView = this.graph.getRealizer(this.realizer.getTarget());
        }
        final double centerX = graph2DView.getCenterX();
        final double centerY = graph2DView.getCenterY();
        // An offset already inside the node needs no adjustment, so null is returned.
        if (graph2DView.contains(centerX + dx, centerY + dy)) {
            return null;
        }
        // Only a node of exactly the given size is handled; any mismatch in width or height yields
        // null.
        if (graph2DView.getWidth() != dimension2.getWidth() || graph2DView.getHeight() != dimension2.getHeight()) {
            return null;
        }
        // The scan starts 5 units before the offset point and runs up to twice range in steps of
        // 1; for a 30 by 20 node range is 40, so there are at most 80 probes.
        double startX = centerX + dx - dirX * 5.0;
        double startY = centerY + dy - dirY * 5.0;
        final double range = 10.0 + Math.max(graph2DView.getWidth(), graph2DView.getHeight());
        double hitX = centerX;
        double hitY = centerY;
        boolean found = false;
        double step = 0.0;
        boolean inside;
        // Walks along the direction until the first probe point lies inside the node.
        while (true) {
            scan: {
                if (step < range * 2.0) {
                    final double probeX = startX + dirX * step;
                    final double probeY = startY + dirY * step;
                    inside = graph2DView.contains(probeX, probeY);
                    if (flag) {
                        break;
                    }
                    if (inside) {
                        hitX = probeX;
                        hitY = probeY;
                        // The start is moved 2 units back from the first inside probe, so
                        // findIntersection gets a segment that runs from inside the node to a
                        // point just before it.
                        startX = hitX - dirX * 2.0;
                        startY = hitY - dirY * 2.0;
                        found = true;
                        if (!flag) {
                            break scan;
                        }
                    }
                    step += 1.0;
                    if (!flag) {
                        continue;
                    }
                }
            }
            inside = found;
            break;
        }
        if (inside) {
            if (graph2DView.findIntersection(hitX, hitY, startX, startY, this.hitPoint)) {
                return new Offset(this.hitPoint.x - centerX, this.hitPoint.y - centerY);
            }
            // When findIntersection finds no crossing, the offset is returned unchanged.
            return new Offset(dx, dy);
        }
        if (this.fallbackToLine) {
            if (graph2DView.findIntersection(centerX, centerY, centerX + dx, centerY + dy, this.hitPoint)) {
                return new Offset(this.hitPoint.x - centerX, this.hitPoint.y - centerY);
            }
            return new Offset(dx, dy);
        }
        return null;
    }
}
