package app.dnd;

/**
 * Default handler with priority 0. It inserts items into the list and does nothing when an item is
 * dragged.
 */
public class DefaultNodeHandler implements BendHandler {

	public int priority(ViewState viewState) {
		return 0;
	}

	public NodeItem insertAt(ViewState viewState, NodeItemList list, double x, double y, NodeItem node,
			int location) {
		NodeItem nodeItem = new NodeItem(viewState, x, y);
		placeNode(viewState, list, nodeItem, node, location);
		return nodeItem;
	}

	public void placeNode(final ViewState viewState, NodeItemList list, NodeItem nodeItem, NodeItem node,
			int location) {
		boolean debug = Graph2DView.LOOP_GUARD;

		// location 0 inserts, any other location places the item
		if (location == 0) {
			// When the reference node is the first item, the new item is inserted at the tail
			// instead of after it.
			if (list.size() > 0 && node == list.getFirst()) {
				list.insert(nodeItem, list.getTail());
				if (!debug) {
					viewState.update();
					return;
				}
			}
			list.insert(nodeItem, list.insertAfter(node));
			if (!debug) {
				viewState.update();
				return;
			}
		}
            // For a nonzero location, an item placed after the last item goes to the previous
            // position.
            if (list.size() > 0 &&node == list.getLast()) {
                list.place(nodeItem, list.getPrevious()); 
                if (debug)
                    list.place(nodeItem, list.insertAfter(node)); 
            } else {
                list.place(nodeItem, list.insertAfter(node));
            }
		viewState.update();
	}

	/**
	 * Inserts an item next to the item hit at the given location, or returns
	 * the view state's item for that location if no item of the list is hit.
	 */
	public NodeItem findNodeAt(ViewState viewState, NodeItemList list, double x, double y) {
		int index = viewState.hitIndex(x, y);
        // A hit index of 0 means nothing was hit, and index i refers to list item i-1. For
        // example, 3 inserts next to the third item.
        if (index>0 && index<=list.size()) {
            return insertAt(viewState, list, x, y, (NodeItem)list.get(index-1), 1);
        }
        return viewState.nodeAt(x,y);
	}

	public void onNodeDrag(ViewState viewState, NodeItemList list, NodeItem bend, double dx, double dy) {
		// nothing to do here
	}

	/**
	 * The removed item is returned unchanged.
	 */
	public NodeItem removeNode(ViewState viewState, NodeItemList list, NodeItem bend) {
		list.remove(bend);
		viewState.update();
		return bend;
	}

}
