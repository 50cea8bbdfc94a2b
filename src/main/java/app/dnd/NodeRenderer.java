package app.dnd;

import javax.swing.JComponent;

/**
 * Implementations supply the component that paints one node of an editor view.
 */
public interface NodeRenderer {
	
	/**
     *  Returns a component that paints the given node.
     *
     *  @param  view The <code>EditorView</code> instance that paints the node.
     *  @param  canvas The realizer of the node.
     *  @param  userObject The value to paint.
     *  @param  hasFocus Whether the node has the focus.
     *  @return A component that paints the node.
     */
	
    public JComponent getNodeCellRendererComponent(EditorView view, 
    									Graph2DView canvas, Object userObject, boolean hasFocus);

}
