/*
 * Tests dropping a dragged node realizer onto an editor view's canvas through the AWT drop target
 * the view installs. Drag and drop events are built by hand with overridden flavour checks and
 * transferable, so the accept flag decides whether the data is taken, and dropComplete stores the
 * outcome in completed. Results are checked by painting the canvas into an image and reading pixel
 * colours: the node fill, a blue feedback cross, or the white background.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class NodeDropListenerTest {
  final Graph2D graph = new Graph2D();
  final EditorView view = new EditorView(graph);
  final GraphEditor editor = (GraphEditor) graph.getEditor(); // the one the view installed
  final Graph2DView dragged = new Graph2DView();
  /**
   * accept drives every flavour check in the transferable and the events, and completed holds the
   * value passed to dropComplete.
   */
  boolean accept = true, completed;
  DropTarget target;

  /**
   * The transferable offers only TransferSupport.FLAVOR and always returns the same dragged
   * realizer.
   */
  final Transferable data = new Transferable() {
    public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] {TransferSupport.FLAVOR}; }
    public boolean isDataFlavorSupported(DataFlavor f) { return accept; }
    public Object getTransferData(DataFlavor f) { return dragged; }
  };

  NodeDropListenerTest() {
    view.setSize(200, 200);
    view.doLayout();
    view.setCenter(100, 100); // world = canvas coordinates
    target = view.getCanvasComponent().getDropTarget();
  }

  void enter(int x, int y) { target.dragEnter(new Drag(x, y)); }

  void over(int x, int y) { target.dragOver(new Drag(x, y)); }

  void drop(int x, int y) {
    // Overriding the drop event lets the test control acceptance, the data, and the completion
    // result.
    target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(x, y), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
      public boolean isDataFlavorSupported(DataFlavor f) { return accept; }
      public Transferable getTransferable() { return data; }
      public void dropComplete(boolean ok) { completed = ok; }
    });
  }

  class Drag extends DropTargetDragEvent {
    Drag(int x, int y) { super(target.getDropTargetContext(), new Point(x, y), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY); }
    public boolean isDataFlavorSupported(DataFlavor f) { return accept; }
    public Transferable getTransferable() { return data; }
  }

  int rgb(int x, int y) {
    // Each call paints a fresh image, so it shows the current preview and feedback. Masking with
    // 0xFFFFFF drops the alpha bits.
    BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    view.getCanvasComponent().paint(img.getGraphics());
    return img.getRGB(x, y) & 0xFFFFFF;
  }

  /** Whether the canvas shows a node fill at (x, y). */
  boolean filled(int x, int y) { return rgb(x, y) == 0xFFCC66; }

  Graph2DView only() {
    // Fails the test unless the graph holds exactly one node.
    assertEquals(1, graph.nodeCount());
    return graph.getRealizer(graph.nodes().node());
  }

  @Test
  void previewFollowsThePointerAndTheDropLandsWhereItWasShown() {
    // On enter, the preview is drawn with its corner at the pointer, so (60, 70) lies inside the
    // box at (50, 60). Moving to (90, 100) moves the box, and no node exists until the drop.
    enter(50, 60);
    assertTrue(filled(60, 70)); // preview's corner at the pointer
    over(90, 100);
    assertFalse(filled(60, 70));
    assertTrue(filled(100, 110));
    assertEquals(0, graph.nodeCount());
    drop(90, 100);
    assertTrue(completed);
    Graph2DView r = only();
    // The node lands at the preview's corner (90, 100) as a new realizer, and the dragged realizer
    // is left without an owner.
    assertEquals(90, r.getX(), 1e-9);
    assertEquals(100, r.getY(), 1e-9);
    assertNotSame(dragged, r);
    assertNull(dragged.getOwner());
  }

  @Test
  void withoutPreviewTheNodeIsCentredAtTheDropPoint() {
    // With preview dragging turned off, no preview is drawn and the drop centres the node on the
    // pointer.
    editor.dragEnabled = false;
    enter(50, 60);
    assertFalse(filled(60, 70));
    drop(90, 100);
    assertEquals(90, only().getCenterX(), 1e-9);
  }

  @Test
  void groupingSnapsTheBoxToTheGrid() {
    editor.grouping = true;
    enter(50, 60);
    // With grouping on, the pointer position (93, 107) snaps to the grid point (100, 100) for both
    // the preview and the dropped node.
    over(93, 107);
    assertTrue(filled(105, 105)); // box at (100, 100), not (93, 107)
    drop(93, 107);
    assertEquals(100, only().getX(), 1e-9);
    assertEquals(100, only().getY(), 1e-9);
  }

  @Test
  void exitOrRejectedDropLeavesNothing() {
    editor.grouping = true;
    enter(50, 60);
    over(90, 100);
    // Leaving the target removes the preview, the snap outline and the cross. A drop refused
    // through accept leaves the canvas blank and the graph empty.
    target.dragExit(new DropTargetEvent(target.getDropTargetContext()));
    assertEquals(0xFFFFFF, rgb(100, 115)); // no preview, no snap outline
    assertEquals(0xFFFFFF, rgb(95, 100)); // no feedback cross
    enter(50, 60);
    over(90, 100);
    accept = false;
    drop(90, 100);
    assertEquals(0xFFFFFF, rgb(100, 115));
    assertEquals(0, graph.nodeCount());
  }

  @Test
  void withACopyOnlyTargetTheFeedbackFollowsTheRawPointer() {
    editor.grouping = true;
    enter(50, 60);
    over(93, 107);
    // With the default actions, the blue cross is drawn at the snapped point, so (89, 107) stays
    // white. With a copy-only target, the cross follows the raw pointer while the node still
    // snaps.
    assertEquals(0x0000FF, rgb(95, 100)); // a cross at the snapped point (100, 100)
    assertEquals(0xFFFFFF, rgb(89, 107));
    target.dragExit(new DropTargetEvent(target.getDropTargetContext()));
    target.setDefaultActions(DnDConstants.ACTION_COPY);
    enter(50, 60);
    over(93, 107);
    assertEquals(0x0000FF, rgb(89, 107)); // at the raw pointer
    assertTrue(filled(105, 105)); // the node still snaps
  }

  @Test
  void aDropUpdatesEveryViewOfTheGraph() {
    boolean[] updated = new boolean[1];
    // A second view of the same graph, whose updateView records being called, shows that the drop
    // updates it too.
    new EditorView(graph) { public void updateView() { updated[0] = true; } };
    drop(90, 100);
    assertTrue(updated[0]);
  }

  @Test
  void groupingSetOnAViewSnapsTheDropsOntoIt() {
    new EditorView(graph); // a second view installs its own editor
    // Grouping set on the first view still snaps drops onto that view even though a second view
    // installed its own editor.
    view.setGrouping(true);
    enter(50, 60);
    drop(93, 107);
    assertEquals(100, only().getX(), 1e-9);
  }
}
