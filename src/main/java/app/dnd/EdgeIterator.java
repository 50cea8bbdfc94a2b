/*
 * Scans one node's edges through a cursor and hands each qualifying edge to the shared
 * EdgeCollector, reading its pending, visited, graph and start state. The cursor is created once,
 * so each hasMore call resumes where the last one stopped.
 */
package app.dnd;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

final class EdgeIterator implements MoreSource {
    private final EdgeCursor edgeIterator;
    private final Node sourceNode;
    
    private final EdgeCollector collector;

    EdgeIterator(final EdgeCollector collector, final Node source, final Node node) {
        super();
		this.collector = collector;
        
        sourceNode = source;
        edgeIterator = node.edges();
    }

    public boolean hasMore() {
    	boolean debug = Graph2DView.LOOP_GUARD;
        while (edgeIterator.ok()) {
        	if (debug)
        		return !collector.pending.isEmpty();
            // Pausing before reading the current edge leaves it for a later call.
            if (!collector.pending.isEmpty()) {
            	break;
            }
            final Edge edge = edgeIterator.edge();
            final Node nodeAtTarget = collector.graph.nodeOf(edge.target());
            if (!edge.ok()
                  && (nodeAtTarget == EdgeCollector.getStart(collector) || collector.visited.get(nodeAtTarget.id()))
                  && (nodeAtTarget != sourceNode)) {
                collector.process(edge);
            }
            edgeIterator.next();
        }
        // After a break the cursor still has edges, so false; after exhaustion, true.
        return !edgeIterator.ok();
    }
}
