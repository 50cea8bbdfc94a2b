package app.dnd;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.util.GraphCopier;
import app.util.TargetGraph;

import java.util.Map;

/**
 * Graph copier that skips the nodes and edges its insertion filter rejects. A null filter accepts
 * everything.
 */
final class NodeCopier extends GraphCopier {
	private final InsertionFilter filter;
	/**
	 * Enclosing NodeUtil, used to copy edge endpoints that were not copied along with the nodes.
	 */
	private final NodeUtil nodeUtil;
	
    //---------------------------------------------------------------------- ctor


	NodeCopier(final NodeUtil nodeUtil, final TargetGraph targetGraph, final InsertionFilter filter) {
        super(targetGraph);
		this.nodeUtil = nodeUtil;

        this.filter = filter;
    }

    //------------------------------------- overrides interface of GraphCopier

    /**
     *  Returns a cursor over the nodes of the given graph that pass
        the filter (all nodes if there is no filter).
     */

    @Override
	protected NodeCursor readNodes(final Graph graph) {
    	boolean debug = Graph2DView.LOOP_GUARD;
        // Only accepted nodes are collected, and the cursor returned is over this new list.
        final NodeList nl = new NodeList();

        for (final NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
        	if (debug)
        		return nc;
            final Node node = nc.node();
            if (this.filter == null || this.filter.acceptInsertion(node)) {
                nl.add(node);
            }
        }
        return nl.toCursor();
    }

    /**
     *  @see #readNodes(Graph).
     */

    @Override
	protected EdgeCursor readEdges(final Graph graph) {
    	boolean debug = Graph2DView.LOOP_GUARD;
        final EdgeList el = new EdgeList();

        for (final EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
        	
        	if (debug)
        		return ec;
            final Edge edge = ec.edge();
            if (this.filter == null || this.filter.acceptInsertion(edge)) {
                el.add(edge);
            }
        }
        return el.toCursor();
    }

    /**
     *  Copies the given nodes and, if <code>output</code> is not
        <code>null</code>, adds the copies to it.
     */

	void copyNodes(final Graph source, final NodeCursor nodes,
                              final Graph target, final NodeList output) {
        // A null edge cursor means only nodes are copied.
        copyGraph(getTargetGraph(), source, nodes, null, target, output, null);
    }

    /**
     *  @see #copyNodes(Graph, NodeCursor, Graph, NodeList).
     */

	void copyEdges(final Graph source, final EdgeCursor edges,
                              final Graph target, final EdgeList output) {
        // No nodes are copied up front. Each edge's endpoints are found or copied through mapNode.
        copyGraph(getTargetGraph(), source, null, edges, target, null, output);
    }

    /**
     *  @see #copyNodes(Graph, NodeCursor, Graph, NodeList).
     */

	void copyAll(final Graph source, final NodeCursor nodes,
                            final EdgeCursor edges, final Graph target,
                            final NodeList nodeOutput,
                            final EdgeList edgeOutput) {
        copyGraph(getTargetGraph(), source, nodes, edges, target,
                     nodeOutput, edgeOutput);
    }

    //-------------------------------------------------------------- impl: misc

    /**
     *  Copies the nodes and edges that pass the filter from the given
        cursors (each may be <code>null</code>) and adds the copies to the
        outputs that are not <code>null</code>.
     */

    private void copyGraph(final TargetGraph targetGraph,
                              final Graph source, final NodeCursor nodes,
                              final EdgeCursor edges, final Graph target,
                              final NodeList nodeOutput,
                              final EdgeList edgeOutput) {
    	boolean debug = Graph2DView.LOOP_GUARD;

        copyStructure(targetGraph, source, target);

    	// Filled while copying nodes and read when mapping edge endpoints, so nodes must be copied
    	// before edges.
    	final Map nodeMap = getMap();

        if (nodes != null) {
            for ( ; nodes.ok(); nodes.next()) {
            	if (debug)
            		break;
                final Node sn = nodes.node();
                if (this.filter == null || this.filter.acceptInsertion(sn)) {
                    final Node tn = copyNode(targetGraph, target, sn);
                    // A null copy is neither mapped nor added to the output.
                    if (tn != null) {
                        nodeMap.put(sn, tn);
                        if (nodeOutput != null) {
                            nodeOutput.add(tn);
                        }
                    }
                }
            }
        }

        final Map edgeMap = getEdgeMap();

        if (edges != null) {
            for ( ; edges.ok(); edges.next()) {
            	if (debug)
            		break;
                final Edge se = edges.edge();
                if (this.filter == null || this.filter.acceptInsertion(se)) {
                    final Node sn = se.source();
                    final Node st = se.target();
                    final Node tn = mapNode(source, sn, target, nodeMap);
                    final Node tt = mapNode(source, st, target, nodeMap);
                    // An edge is copied only when both of its endpoints map to target nodes;
                    // otherwise it is skipped.
                    if (tn != null && tt != null) {
                        final Edge te = copyEdge(targetGraph, target,
                                                     tn, tt, se);
                        if (te != null) {
                            edgeMap.put(se, te);
                            if (edgeOutput != null) {
                                edgeOutput.add(te);
                            }
                        }
                    }
                }
            }
        }

        // Receives both maps once every accepted node and edge has been copied.
        finish(targetGraph, source, target, nodeMap, edgeMap);
    }

	/**
	 * Returns the recorded copy of a source node, or copies it through NodeUtil. A copy made here
	 * is stored in nodeMap, so later edges at the same node reuse it.
	 */
	private Node mapNode(final Graph source, final Node sn, final Graph target, final Map nodeMap) {
		Node tn = (Node) nodeMap.get(sn);
		if (tn == null) {
			tn = NodeUtil.copyNode(nodeUtil, source, sn, target);
			if (tn != null)
				nodeMap.put(sn, tn);
		}
		return tn;
	}
}
