/*
 * Tests input modes on an editor view built at 400 by 300 pixels, where screen (200, 150) is world
 * (0, 0) at zoom 1. Helpers build that view, send synthetic mouse events through the Swing event
 * thread, perform a press, drag and release, and attach and activate a mode. The cases cover area
 * zoom and its cursor, a click waiter released by clicks on nodes or anywhere, autoscroll near the
 * canvas edges, and a mouse router that sends events to floating components and paints them. An
 * offset tool that maps a view event into a nested component is also tested. The static counter
 * `when` gives every sent event a later timestamp.
 */
package app.dnd;

import static java.awt.event.MouseEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class ViewModesTest {
  /**
   * Shared by all tests and incremented for each sent event, so event times strictly increase.
   */
  static long when;

  // 400 x 300, centre (0, 0), zoom 1: screen (200, 150) is world (0, 0)
  static EditorView view(Graph2D g) {
    EditorView v = new EditorView(g);
    // Size and layout are set before returning, so tests can rely on the 200, 150 centre straight
    // away.
    v.setSize(400, 300);
    v.doLayout();
    return v;
  }

  static void send(Component c, int id, int x, int y, int mods) throws Exception {
    boolean moved = id == MOUSE_MOVED;
    // Moves carry no button; every other id adds BUTTON1_DOWN_MASK and button 1 with a click count
    // of 1, and any extra modifiers are ORed in.
    MouseEvent e = new MouseEvent(c, id, ++when, mods | (moved ? 0 : InputEvent.BUTTON1_DOWN_MASK), x, y, 1, false, moved ? 0 : BUTTON1);
    // invokeAndWait blocks until the event thread has dispatched the event, so its effects are in
    // place when send returns.
    SwingUtilities.invokeAndWait(() -> c.dispatchEvent(e));
  }

  static void send(Component c, int id, int x, int y) throws Exception { send(c, id, x, y, 0); }

  /**
   * Exactly one drag step lies between press and release; equal start and end points make a click
   * with no movement.
   */
  static void drag(EditorView v, int x1, int y1, int x2, int y2) throws Exception {
    Component c = v.getCanvasComponent();
    send(c, MOUSE_PRESSED, x1, y1);
    send(c, MOUSE_DRAGGED, x2, y2);
    send(c, MOUSE_RELEASED, x2, y2);
  }

  /**
   * The view is set before activation; the mode is returned with the caller's own type for
   * chaining.
   */
  static <M extends InputMode> M on(EditorView v, M m) {
    m.setActiveView(v);
    m.activate(true);
    return m;
  }

  @Test
  void areaZoomFitsTheDraggedAreaWidensTinyOnesAndShowsItsCursorWhileActive() throws Exception {
    EditorView v = view(new Graph2D());
    AreaZoomMode m = new AreaZoomMode();
    m.setZoomCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
    on(v, m);
    assertEquals(Cursor.CROSSHAIR_CURSOR, v.getViewCursor().getType());
    drag(v, 100, 100, 300, 200); // world (-100, -50) to (100, 50)
    // The dragged world area of 200 by 100 fits 400 by 300 at min(400 / 200, 300 / 100) = 2,
    // centred on (0, 0).
    assertEquals(2.0, v.getZoom());
    assertEquals(new Point2D.Double(0, 0), v.getCenter());
    v.setZoom(1);
    drag(v, 200, 150, 201, 150); // 1 x 0 becomes 20 x 20 around its centre
    // The widened 20 by 20 area around (0.5, 0) fits at min(400 / 20, 300 / 20) = 15.
    assertEquals(15.0, v.getZoom());
    assertEquals(new Point2D.Double(0.5, 0), v.getCenter());
    m.activate(false);
    assertEquals(Cursor.DEFAULT_CURSOR, v.getViewCursor().getType());
  }

  /**
   * Starts r on a new thread and spins until that thread is in WAITING, so events sent afterwards
   * reach a waiter that is already blocked; it spins forever if r never waits.
   */
  static Thread waiting(Runnable r) {
    Thread t = new Thread(r);
    t.start();
    while (t.getState() != Thread.State.WAITING) Thread.onSpinWait();
    return t;
  }

  @Test
  void clickWaiterEndsOnAShortClickOnANodeOrAnyClickForASignal() throws Exception {
    Graph2D g = new Graph2D();
    h.graph.Node n = g.createNode(); // box (0, 0, 30, 30)
    EditorView v = view(g);
    // The node box spans 0 to 30, so its centre (15, 15) lands at the screen centre.
    v.setCenter(15, 15); // node centre at screen (200, 150)
    ClickWaiter w = on(v, new ClickWaiter());
    Object[] got = new Object[1];
    Thread t = waiting(() -> got[0] = w.waitForClickedNode());
    BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
    v.getCanvasComponent().paint(img.getGraphics()); // the node is drawn at the centre
    // Differing pixels show the node is drawn at the screen centre, so presses there hit it.
    assertNotEquals(img.getRGB(10, 10), img.getRGB(200, 150));
    drag(v, 10, 10, 10, 10); // empty space
    // This drag moves 20 pixels before ending on the node, which is not a short click.
    drag(v, 200, 170, 200, 150); // a drag ending on the node
    // The pause gives the waiter time to return before isAlive is checked; staying alive shows
    // neither drag ended the wait.
    Thread.sleep(50);
    assertTrue(t.isAlive());
    // A 1 pixel move on the node counts as a short click and ends the wait with that node.
    drag(v, 200, 150, 201, 150);
    t.join(2000);
    assertSame(n, got[0]);
    t = waiting(w::waitForSignal);
    // For a signal, a click on empty space is enough to end the wait.
    drag(v, 10, 10, 10, 10);
    t.join(2000);
    assertFalse(t.isAlive());
  }

  @Test
  void autoscrollScrollsByTheDistanceIntoTheInsetUntilAnotherMouseEvent() throws Exception {
    EditorView v = view(new Graph2D());
    AutoscrollController a = on(v, new AutoscrollController());
    Component c = v.getCanvasComponent();
    send(c, MOUSE_DRAGGED, 390, 150); // 10 px into the right inset
    ViewKeysTest.await(() -> v.getCenter().getX() >= 10); // first tick after 200 ms, then every 100 ms
    Point2D p = v.getCenter();
    // The centre advances in steps of 10, the distance into the inset, and y stays 0.
    assertTrue(p.getX() >= 10 && p.getX() % 10 == 0 && p.getY() == 0, p.toString());
    send(c, MOUSE_RELEASED, 390, 150);
    p = v.getCenter();
    Thread.sleep(300); // that it stopped shows only as nothing happening for a while
    assertEquals(p, v.getCenter());
    // With a 20 pixel inset, as these figures imply, x 5 is 15 pixels and y 290 is 10 pixels into
    // it.
    send(c, MOUSE_DRAGGED, 5, 290); // left by 15, down by 10
    ViewKeysTest.await(() -> v.getCenter().getY() >= 10);
    assertTrue(v.getCenter().getX() < p.getX() && v.getCenter().getY() >= 10);
    a.release();
  }

  @Test
  void routerSendsEventsOverAFloatingComponentToItAndOthersToTheWrappedMode() throws Exception {
    EditorView v = view(new Graph2D());
    List<String> seen = new ArrayList<>(), passed = new ArrayList<>();
    // The wrapped mode records only presses, so anything it receives shows up in passed.
    MouseRouter r = new MouseRouter(new InputMode() {
      public void mousePressed(MouseEvent e) { passed.add(e.getX() + "," + e.getY()); }
    });
    JPanel comp = new JPanel();
    comp.setSize(50, 20);
    comp.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    comp.setToolTipText("tip");
    comp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) { add(e); }
      public void mouseReleased(MouseEvent e) { add(e); }
      void add(MouseEvent e) { seen.add(e.getID() + ":" + e.getX() + "," + e.getY()); e.consume(); }
    });
    r.addFloatingComponent(comp, AffineTransform.getTranslateInstance(100, 100));
    on(v, r);
    javax.swing.JComponent canvas = v.getCanvasComponent();
    // Screen (310, 255) minus the centre (200, 150) is world (110, 105), and minus the translate
    // (100, 100) that is the component's (10, 5).
    send(canvas, MOUSE_MOVED, 310, 255); // world (110, 105): the component's (10, 5)
    assertEquals(Cursor.HAND_CURSOR, canvas.getCursor().getType());
    assertEquals("tip", canvas.getToolTipText());
    comp.addMouseWheelListener(e -> seen.add(e.getID() + ":" + e.getX() + "," + e.getY()));
    // A wheel event at the same point is also expected to reach the component.
    SwingUtilities.invokeAndWait(() -> canvas.dispatchEvent(new java.awt.event.MouseWheelEvent(canvas, MOUSE_WHEEL, ++when, 0, 310, 255, 0, false, java.awt.event.MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1)));
    drag(v, 310, 255, 10, 10);
    // 507, 501 and 502 are the wheel, press and release ids; the release at screen (10, 10) is
    // world (-190, -140), or (-290, -240) in the component, and still goes to it because the press
    // began there.
    assertEquals(List.of("507:10,5", "501:10,5", "502:-290,-240"), seen); // wheel too; released off it, still its own
    assertEquals(List.of(), passed);
    // A press away from the component reaches the wrapped mode with its screen coordinates
    // unchanged, and the tooltip and cursor return to their defaults.
    send(canvas, MOUSE_PRESSED, 10, 10);
    assertEquals(List.of("10,10"), passed);
    assertNull(canvas.getToolTipText());
    assertEquals(Cursor.DEFAULT_CURSOR, canvas.getCursor().getType());
  }

  @Test
  void routerPaintsItsFloatingComponentsAtTheirPlaceAndScaleWhileActive() throws Exception {
    EditorView v = view(new Graph2D());
    MouseRouter r = new MouseRouter();
    JPanel comp = new JPanel();
    comp.setBackground(Color.RED);
    comp.setSize(20, 10);
    // Scale 2 turns the 20 by 10 component into a 40 by 20 world area from (100, 100).
    r.addFloatingComponent(comp, new AffineTransform(2, 0, 0, 2, 100, 100)); // world (100, 100) to (140, 120)
    on(v, r);
    BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < 2; i++) { // painting again finds the component as it was
      v.getCanvasComponent().paint(img.getGraphics());
      assertEquals(Color.RED.getRGB(), img.getRGB(338, 268)); // screen (300, 250) to (340, 270)
    }
    // Once inactive, the router no longer paints the component, and the canvas shows white there.
    r.activate(false);
    v.getCanvasComponent().paint(img.getGraphics());
    assertEquals(Color.WHITE.getRGB(), img.getRGB(338, 268));
  }

  @Test
  void offsetToolSendsTheEventAtItsPointInsideTheGeometryLessTheComponentOffsets() throws Exception {
    EditorView v = view(new Graph2D());
    v.setCenter(200, 150); // world = screen
    MouseRouter r = new MouseRouter();
    r.setActiveView(v);
    JPanel root = new JPanel(null), comp = new JPanel();
    root.add(comp);
    comp.setLocation(10, 5);
    Geometry g = new Geometry();
    g.setLocation(100, 50);
    List<Point> got = new ArrayList<>();
    comp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) { got.add(e.getPoint()); }
    });
    // The point (130, 80) less the geometry's (100, 50) is (30, 30), and less the component's
    // offset (10, 5) is (20, 25).
    new OffsetMouseTool(r, root, comp, g).handleMouse(new MouseEvent(v.getCanvasComponent(), MOUSE_PRESSED, 0, 0, 130, 80, 1, false));
    assertEquals(List.of(new Point(20, 25)), got);
  }
}
