package app.dnd;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * A mode that follows the modifier keys: while active, a KeyDragForwarder on the canvas replays
 * the last drag or move when a modifier changes.
 */
public class InteractionMode extends InputMode {
  JComponent canvas;
  MouseEvent lastPressEvent, lastDragEvent, lastMoveEvent;
  private boolean modifierDown, trackingKeys, keyConsumed;
  private int triggerKeyCode;
  private KeyDragForwarder keyListener;

  public int getModifierMask() { return InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK | InputEvent.ALT_MASK; }

  public void activate(boolean b) {
    super.activate(b);
    trackingKeys = b;
    if (b && keyListener == null) {
      keyConsumed = false;
      canvas = view.getCanvasComponent();
      keyListener = new KeyDragForwarder(this);
      canvas.addKeyListener(keyListener);
    }
  }

  /** The key whose release ends the mode; 0 (the default) for none. */
  public void setTriggerKeyCode(int keyCode) { triggerKeyCode = keyCode; }

  public void onTriggerKeyReleased() { activate(false); }

  public void mousePressed(MouseEvent e) {
    lastPressEvent = record(e);
    keyConsumed = true;
    super.mousePressed(e);
  }

  public void mouseDragged(MouseEvent e) {
    lastDragEvent = record(e);
    super.mouseDragged(e);
  }

  public void mouseMoved(MouseEvent e) { lastMoveEvent = record(e); }

  private MouseEvent record(MouseEvent e) {
    modifierDown = (e.getModifiers() & getModifierMask()) != 0;
    return e;
  }

  static boolean wasModifierDown(InteractionMode m) { return m.modifierDown; }

  static boolean isKeyConsumed(InteractionMode m) { return m.keyConsumed; }

  static boolean isTrackingKeys(InteractionMode m) { return m.trackingKeys; }

  /** The trigger key code; 0 when none is set. */
  static int getTriggerKeyCode(InteractionMode m) { return m.triggerKeyCode; }

  static void setKeyListener(InteractionMode m, KeyDragForwarder l) { m.keyListener = l; }
}
