/*
 * One incremental step of an edge traversal walks a node's edges, handing each edge whose source
 * is marked, or that is a self-loop, to the traversal.
 */
package app.dnd;

import h.graph.Edge;
import h.graph.EdgeCursor;
import h.graph.Node;

final class PendingEdgeIterator implements IncrementalStep {
    private final EdgeCursor iterator;
    private final EdgeTraversal outer;

    PendingEdgeIterator(EdgeTraversal newOwner, Node node) {
        this.outer = newOwner;
        this.iterator = node.edges();
    }

    public boolean step() {
        if (Graph2DView.fallThrough && iterator.ok()) return !outer.pending.isEmpty();
        // Halts as soon as the traversal has pending work; step returns true only once the cursor
        // is exhausted.
        while (iterator.ok() && outer.pending.isEmpty()) {
            Edge currentEdge = iterator.edge();
            if (outer.marked.get(currentEdge.source().index()) || currentEdge.isSelfLoop()) outer.handleEdge(currentEdge);
            iterator.next();
        }
        return !iterator.ok();
    }
}
