package app.dnd;

/**
 * Visits nodes given by their realizers.
 */
public interface NodeVisitor {

    /**
     * Performs an action for the given node.
     */
    public void visit(Graph2DView n);
}
