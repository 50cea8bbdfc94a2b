/*
 * Tests keyboard handling around the editor view. The cases cover modifier keys that replay the
 * last mouse drag or move, a trigger key whose release ends a mode, keyboard pan and zoom on the
 * overview panel, and a page format action that stores the dialog's result either at once or from
 * another thread. A final case checks that a drag end handler clears the palette's dragged item
 * only while that item is its own. Key events are fed straight to the component's key listeners,
 * and asynchronous results are polled with await.
 */
package app.dnd;

import static app.dnd.ViewModesTest.send;
import static app.dnd.ViewModesTest.view;
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.print.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;

class ViewKeysTest {
  /**
   * Calls each registered key listener directly on the test thread, without the AWT event queue;
   * any id other than KEY_PRESSED goes to keyReleased.
   */
  static void key(Component c, int id, int code, int mods) {
    KeyEvent e = new KeyEvent(c, id, System.currentTimeMillis(), mods, code, CHAR_UNDEFINED);
    for (KeyListener l : c.getKeyListeners()) {
      if (id == KEY_PRESSED) l.keyPressed(e); else l.keyReleased(e);
    }
  }

  /**
   * Polls up to 100 times at 20 ms, about 2 s, and returns quietly on timeout, so the caller must
   * assert the condition afterwards.
   */
  static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(20);
  }

  @Test
  void modifierKeysReplayTheLastDragOrMoveWithTheNewModifiers() throws Exception {
    EditorView v = view(new Graph2D());
    List<MouseEvent> got = new ArrayList<>();
    InteractionMode m = new InteractionMode() {
      public void mouseDragged(MouseEvent e) { super.mouseDragged(e); got.add(e); }
      public void mouseMoved(MouseEvent e) { super.mouseMoved(e); got.add(e); }
    };
    ViewModesTest.on(v, m);
    Component c = v.getCanvasComponent();
    // The move is recorded as entry 0 and the drag as entry 1; the press is not recorded because
    // only moves and drags are overridden.
    send(c, MouseEvent.MOUSE_MOVED, 5, 5);
    send(c, MouseEvent.MOUSE_PRESSED, 10, 10);
    send(c, MouseEvent.MOUSE_DRAGGED, 20, 30);
    key(c, KEY_PRESSED, VK_SHIFT, SHIFT_DOWN_MASK); // the drag again, now with shift
    key(c, KEY_PRESSED, VK_SHIFT, SHIFT_DOWN_MASK); // no change: nothing
    // The first shift press replays the drag as entry 2, and the repeated press with unchanged
    // modifiers adds nothing, leaving 3.
    assertEquals(3, got.size());
    MouseEvent e = got.get(2);
    assertTrue(e.getID() == MouseEvent.MOUSE_DRAGGED && e.getX() == 20 && e.isShiftDown());
    // This shifted move becomes entry 3, so the release below replays it, not the older drag, as
    // entry 4.
    send(c, MouseEvent.MOUSE_MOVED, 40, 40, SHIFT_DOWN_MASK);
    key(c, KEY_RELEASED, VK_SHIFT, 0); // the newer move again, without shift
    e = got.get(4);
    assertTrue(e.getID() == MouseEvent.MOUSE_MOVED && e.getX() == 40 && !e.isShiftDown());
    m.activate(false); // inactive: no replay, and the next key release detaches the listener
    key(c, KEY_PRESSED, VK_SHIFT, SHIFT_DOWN_MASK);
    key(c, KEY_RELEASED, VK_SHIFT, 0);
    // The count staying at 5 shows the shift press after deactivation replayed nothing, and the
    // empty listener array shows the release removed the listener.
    assertEquals(5, got.size());
    assertEquals(0, c.getKeyListeners().length);
  }

  @Test
  void releasingTheTriggerKeyEndsTheMode() throws Exception {
    EditorView v = view(new Graph2D());
    InteractionMode m = ViewModesTest.on(v, new InteractionMode());
    m.setTriggerKeyCode(VK_SPACE);
    // Releasing a key other than the trigger key leaves the mode active.
    key(v.getCanvasComponent(), KEY_RELEASED, VK_SHIFT, 0);
    assertTrue(m.isActive());
    key(v.getCanvasComponent(), KEY_RELEASED, VK_SPACE, 0);
    assertFalse(m.isActive());
  }

  @Test
  void overviewKeysPanByHalfTheCanvasAndZoomOnlyWhenAllowed() throws Exception {
    EditorView v = view(new Graph2D());
    OverviewPanel p = new OverviewPanel(v);
    // Without the client property the plus key is ignored, so the zoom stays at 1.
    key(p, KEY_PRESSED, VK_ADD, 0);
    assertEquals(1.0, v.getZoom());
    p.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
    key(p, KEY_PRESSED, VK_ADD, 0);
    // Each plus or minus press scales the zoom by 1.25: 1 times 1.25 is 1.25, and dividing by 1.25
    // gives 1 again.
    assertEquals(1.25, v.getZoom());
    key(p, KEY_PRESSED, VK_SUBTRACT, 0);
    assertEquals(1.0, v.getZoom());
    v.setZoom(2);
    key(p, KEY_PRESSED, VK_RIGHT, 0); // 400 / 2 / 2
    key(p, KEY_PRESSED, VK_UP, 0); // 300 / 2 / 2
    // Half the canvas at zoom 2 moves the centre 100 world units right and 75 up, giving y -75.
    assertEquals(new java.awt.geom.Point2D.Double(100, -75), v.getCenter());
  }

  @Test
  void pageFormatActionKeepsTheFormatChosenInThePageDialog() throws Exception {
    PageFormat chosen = new PageFormat();
    // Printer job whose page dialog always returns chosen, so the test can tell which format the
    // support object kept.
    PrinterJob job = new PrinterJob() {
      public PageFormat pageDialog(PageFormat f) { return chosen; }
      public PageFormat defaultPage(PageFormat f) { return f; }
      public PageFormat validatePage(PageFormat f) { return f; }
      public void setPrintable(Printable p) { }
      public void setPrintable(Printable p, PageFormat f) { }
      public void setPageable(Pageable p) { }
      public boolean printDialog() { return false; }
      public void print() { }
      public void setCopies(int n) { }
      public int getCopies() { return 1; }
      public String getUserName() { return null; }
      public void setJobName(String s) { }
      public String getJobName() { return null; }
      public void cancel() { }
      public boolean isCancelled() { return false; }
    };
    // The boolean picks between running the dialog within the call and on a separate thread, so
    // only later needs polling.
    PrintSupport now = new PrintSupport(job, false), later = new PrintSupport(job, true);
    new PageFormatAction(now).actionPerformed(null);
    assertSame(chosen, PrintSupport.getPageFormat(now));
    new PageFormatAction(later).actionPerformed(null); // the dialog runs on its own thread
    await(() -> PrintSupport.getPageFormat(later) == chosen);
    // await does not fail on timeout, so this assertion is what reports a format that never
    // arrived.
    assertSame(chosen, PrintSupport.getPageFormat(later));
  }

  @Test
  void dragEndClearsThePalettesItemOnlyWhileItIsItsOwn() {
    Palette p = new Palette();
    Geometry item = new Geometry(), other = new Geometry();
    DragEndHandler h = new DragEndHandler(p, item);
    Palette.setDraggedItem(p, item);
    // The palette's dragged item is the handler's own item, so ending the drag clears it.
    h.dragDropEnd(null);
    assertNull(Palette.getDraggedItem(p));
    Palette.setDraggedItem(p, other);
    h.dragDropEnd(null);
    // The palette now holds another item, so the handler leaves it in place.
    assertSame(other, Palette.getDraggedItem(p));
  }
}
