/*
 * Every check uses one data flavor for the Graph2DView class: drag and drop events are accepted
 * only when they offer it, and both finders return the transferred object, or null when the flavor
 * is missing or reading fails.
 */
package app.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

/** Reads the dragged node realizer out of a drag's transferable; a drag is accepted when it carries one. */
class TransferSupport {
  static final DataFlavor FLAVOR = new DataFlavor(Graph2DView.class, "Node realizer");

  boolean accepts(DropTargetDragEvent e) { return e.isDataFlavorSupported(FLAVOR); }

  boolean accepts(DropTargetDropEvent e) { return e.isDataFlavorSupported(FLAVOR); }

  Object findNodeAt(DropTargetDragEvent e) { return accepts(e) ? read(e.getTransferable()) : null; }

  Object findDropNode(DropTargetDropEvent e) { return accepts(e) ? read(e.getTransferable()) : null; }

  private static Object read(Transferable t) {
    try {
      return t.getTransferData(FLAVOR);
    } catch (UnsupportedFlavorException | IOException e) {
      return null;
    }
  }
}
