package app.dnd;

import app.geom.Offset;
import app.graph.Node;
import app.util.Rects;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Drop target for the editor view. On enter it places a preview node, on each drag-over it moves
 * the preview, and on drop it hands the final position to the editor.
 */
class NodeDropListener implements DropTargetListener {

    /** The view that receives the drop.
     */

    private final EditorView                 view;

    /**
     *  Reference to the LayoutContext instance that is returned by
     *  {@link GraphEditor#getHelper()}.
     */

    private final LayoutContext layoutContext;

    /**
     *  Holds the listeners that take part in dragging; it is flushed
     *  after each update of the drag state.
     */

    private DragHandler                      dragHandler;

    /**
     *  Holds the preview graph into which the dragged node is placed.
     */

    private DropBehaviour           dropBehaviour;

    /**
     *  Realizer of the node that was placed into the preview graph
     *  when the drag entered the view.
     */

    private Graph2DView             draggedNode;

    /**
     *  Feedback that is returned by {@link LayoutContext#createDragFeedback()}.
     */

    private EventListenerBase                     dragFeedback;

    /**
     *  World coordinates where the dragged node was placed when
     *  the drag entered the view.
     */

    private Point2D.Double                      originPoint;

    /**
     *  World coordinates of the mouse position when the drag entered
     *  the view.
     */

    private Point2D.Double                      dragOffset;

    /**
     *  If this flag is true, the unsnapped mouse position is used for the
     *  drag feedback and as anchor of the drop.
     */

    private boolean                         usesPointerOffset;
    
	private final GraphEditor owner;


    /**
     * All three listeners go into the drag handler, so each flush updates the drop behaviour, the
     * feedback and the snap indicator together.
     */
    public NodeDropListener(final GraphEditor editor, final EditorView editorView) {
        super();
		owner  = editor;
        view  = editorView;
        dragOffset = new Point2D.Double();
        dragHandler = new DragHandler(editorView);
        dropBehaviour = new DropBehaviour(this);
        layoutContext = editor.getHelper();
        dragFeedback = layoutContext.createDragFeedback();
        dragHandler.add(dropBehaviour);
        dragHandler.add(dragFeedback);
        dragHandler.add(GraphEditor.getSnapSupport(editor).
                             getIndicator());
        originPoint = new Point2D.Double();
    }

    /**
     *  Notification of the beginning of a drag-and-drop operation.
     *  Places a copy of the dragged node into the preview graph and
     *  starts the drag feedback.
     *
     *  @param  event   Describes the drag-and-drop operation.
     */

    public void dragEnter(final DropTargetDragEvent event) {

        // Cleared first, so a drag that enters with no node under it never keeps the flag from an
        // earlier drag.
        usesPointerOffset = false;

        Graph2DView canvas = (Graph2DView) GraphEditor.getTransferSupport(owner).
                                                             findNodeAt(event);

        if (canvas != null) {

            // A rejection does not stop the setup below. Acceptance is checked again on every
            // drag-over and on drop.
            checkDragAccepted(event);

            Point point = event.getLocation();
            // Pointer position on entry, in world coordinates. dragOver and drop subtract it to
            // get how far the pointer has moved since entering.
            dragOffset.x = view.toWorldX(point.x);
            dragOffset.y = view.toWorldY(point.y);

            if (owner.dragEnabled || owner.grouping) {
                final Graph2D graph = dropBehaviour.graph;
                // The preview graph only ever holds the node of the current drag.
                graph.clear();
	            Graph2DView realizer = canvas.getRealizer();
	            realizer.setLocation(dragOffset.x, dragOffset.y);
	    		Node newNode = graph.createNode(realizer);
            	draggedNode = graph.realizeNode(newNode);
                // The origin is the preview node's center, which can differ from the pointer. For
                // example, origin (100,50), entry (90,40) and pointer now at (120,70) put the node
                // center at (130,80).
                originPoint.x = draggedNode.getCenterX();
                originPoint.y = draggedNode.getCenterY();
            } else {
                // Without a preview node the pointer itself is the origin, so the drop position
                // reduces to the (possibly snapped) pointer.
                originPoint.x = dragOffset.x;
                originPoint.y = dragOffset.y;
            }

            if (owner.dragEnabled) {
                view.addListener(dropBehaviour);
            }

            if (owner.canDrop()) {
                usesPointerOffset = GraphEditor.
                                    isCopyAction(view);

                if (isActive()) {
                    layoutContext.
                    updateDragFeedback(view, dragOffset.x, dragOffset.y, dragFeedback);
                    // Removing before adding keeps the feedback registered only once, even if an
                    // earlier drag left it attached.
                    view.removeListener(dragFeedback);
                    view.addListener(dragFeedback);
                }
            }

			// draggedNode was set above whenever grouping is on, so it is not null here.
			if (owner.grouping) {
			     ArrayList list = new ArrayList(1);
			     list.add(draggedNode.getNodeRealizer());
			     GraphEditor.getSnapSupport(owner).
			         attach(view);
			     GraphEditor.getSnapSupport(owner).
			         group(new Offset(dragOffset.x, dragOffset.y), list, Collections.EMPTY_LIST,
			               Collections.EMPTY_SET,
			               Rects.fromRectangle(new Rectangle2D.Double(draggedNode.getX(), draggedNode.getY(), draggedNode.getWidth(), 
			            		   							draggedNode.getHeight())));
			     // Flushing here shows the grouping before the first dragOver.
			     dragHandler.flush();
			}
        }
    }

    private void checkDragAccepted(final DropTargetDragEvent event) {
        if (!GraphEditor.getTransferSupport(owner).accepts(event)) {
            event.rejectDrag();
        }
    }

    /**
     *  Notification of the completion of a drag-and-drop operation.
     *
     *  @param  event   Describes the drag-and-drop operation.
     */

    public void drop(final DropTargetDropEvent event) {
        Point point = event.getLocation();

        double x = view.toWorldX(point.x);
        double y = view.toWorldY(point.y);
        
        // Snapping is computed before resetDrag, which clears the snap group.
        Offset offset = (owner.grouping)
        		? GraphEditor.getSnapSupport(owner).snapPoint(new Offset(x,y))
        				: new Offset(x, y);
        		
        // Cleanup runs before the accept check, so a rejected drop also detaches the preview
        // listeners and clears the snap group.
        resetDrag();
        if (!GraphEditor.getTransferSupport(owner).accepts(event)) {
            event.rejectDrop();
            return;
        }

        try {
            // Once the drop is accepted, every path must call dropComplete. On a runtime
            // exception, failure is reported and the exception is rethrown.
            event.acceptDrop(event.getDropAction());

            final Graph2DView canvas = (Graph2DView) GraphEditor.getTransferSupport(owner).
                                                             findDropNode(event);
                                 
            if (canvas != null) {
                double dropX = x;
                double dropY = y;
                if (owner.dragEnabled || owner.grouping) {
                	// This is the same offset rule as in dragOver, so the node lands where the
                	// preview was last shown.
                	dropX = originPoint.x + offset.x - dragOffset.x;
                	dropY = originPoint.y + offset.y - dragOffset.y;
                }

                // The anchor is the raw, unsnapped pointer when usesPointerOffset is set;
                // otherwise it is null.
                GraphEditor.setAnchor(view,
                	      this.usesPointerOffset
                	      	? new Offset(x, y)
                	      	: null);
                if (owner.dropNodes(view, canvas, dropX, dropY)) {
                    event.dropComplete(true);
                    owner.finishDrop(view);
                }
                else {
                    event.dropComplete(false);
                }
            }
            else {
                event.dropComplete(false);
            }
        }
        catch (final RuntimeException exception) {
            event.dropComplete(false);
            throw exception;
        }
    }

    /**
     * Shared by drop and dragExit. It detaches the preview listeners, clears the view's history
     * and, when grouping, drops the snap group.
     */
    private void resetDrag() {
        view.removeListener(dragFeedback);
        view.removeListener(dropBehaviour);
        view.getHistory().
        clear();
        if (owner.grouping) {
        	GraphEditor.getSnapSupport(owner).
            clearGroup();
        	dragHandler.flush();
        }
    }

    /**
     *  Notification that a drag-and-drop operation is being aborted.
     *
     *  @param  event   Describes the drag-and-drop operation.
     */

    public void dragExit(final DropTargetEvent event) {
        	resetDrag();
    }

    /**
     *  Notification that the drag operator has changed the drop action.
     *
     *  @param  event   Describes the drag-and-drop operation.
     */

    public void dropActionChanged(final DropTargetDragEvent event) {
        checkDragAccepted(event);
    }

    /**
     *  Notification that the drop target has been dragged over again after it
     *  has been entered.
     *
     *  @param  event   The drag event.
     */
    public void dragOver(final DropTargetDragEvent event) {
    	
        // draggedNode keeps the node from the latest dragEnter; resetDrag does not clear it.
        boolean isMoving = owner.dragEnabled && (draggedNode != null);
        boolean active = isActive();

        if (isMoving || active) {
            final Point point = event.getLocation();
            double px = view.toWorldX(point.x);
            double py = view.toWorldY(point.y);
            
            if (isMoving) {
                Offset offset = owner.grouping
                		? GraphEditor.getSnapSupport(owner).snapPoint(new Offset(px,py))
                				: new Offset(px, py);
                
                // With usesPointerOffset set, the feedback follows the raw pointer while the node
                // still follows the snapped offset.
                if (!usesPointerOffset) {
                    px = offset.x;
                    py = offset.y;
                }
             
                draggedNode.setCenter(originPoint.x + offset.x - dragOffset.x,
                                   originPoint.y + offset.y - dragOffset.y);
            }

            if (active) {
                layoutContext.
                     updateDragFeedback(view, px, py, dragFeedback);
            }

            dragHandler.flush();
        }
        // Acceptance is rechecked on every move, even when nothing is being dragged or shown.
        checkDragAccepted(event);
    }

    private boolean isActive() {
        return layoutContext.isActive();
    }
}
