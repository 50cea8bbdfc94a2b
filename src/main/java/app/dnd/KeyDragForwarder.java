/*
 * Replays the last mouse drag or move with the key event's modifiers when a key flips the mode's
 * modifier-mask state, so an active interaction mode updates without mouse motion. Release also
 * fires the trigger-key handler and detaches this listener once key tracking stops.
 */
package app.dnd;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

class KeyDragForwarder implements KeyListener {
    private final InteractionMode outer;

    KeyDragForwarder(InteractionMode theOuter) {
        this.outer = theOuter;
    }

    private void dispatchKeyDrag(KeyEvent e) {
        // Acts only when the masked-modifier state differs from the remembered one and both a move
        // and a drag are recorded.
        if (outer.isActive() && (e.getModifiers() & outer.getModifierMask()) != 0 != InteractionMode.wasModifierDown(outer) && outer.lastMoveEvent != null && outer.lastDragEvent != null) {
            // A drag newer than the move is replayed one millisecond later, but nothing at all is
            // sent when a press is at least as recent as that drag.
            if (outer.lastMoveEvent.getWhen() < outer.lastDragEvent.getWhen()) {
                if (!(outer.lastPressEvent != null && outer.lastPressEvent.getWhen() >= outer.lastDragEvent.getWhen())) {
                    outer.mouseDragged(new MouseEvent(outer.lastDragEvent.getComponent(), outer.lastDragEvent.getID(), outer.lastDragEvent.getWhen() + 1, e.getModifiersEx(), outer.lastDragEvent.getX(), outer.lastDragEvent.getY(), 0, false));
                    if (!Graph2DView.fallThrough) return;
                } else {
                    return;
                }
            }
            // The move is replayed only when no press is more recent than it.
            if (outer.lastPressEvent == null || outer.lastPressEvent.getWhen() < outer.lastMoveEvent.getWhen()) {
                outer.mouseMoved(new MouseEvent(outer.lastMoveEvent.getComponent(), outer.lastMoveEvent.getID(), outer.lastMoveEvent.getWhen() + 1, e.getModifiersEx(), outer.lastMoveEvent.getX(), outer.lastMoveEvent.getY(), 0, false));
            }
        }

    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) { dispatchKeyDrag(e); }

    public void keyReleased(KeyEvent e) {
        dispatchKeyDrag(e);
        if (!InteractionMode.isKeyConsumed(outer) && InteractionMode.isTrackingKeys(outer) && InteractionMode.getTriggerKeyCode(outer) != 0 && e.getKeyCode() == InteractionMode.getTriggerKeyCode(outer)) outer.onTriggerKeyReleased();
        // Once the mode stops tracking keys, this listener removes itself from the canvas and
        // clears the mode's reference to it.
        if (!InteractionMode.isTrackingKeys(outer)) {
            outer.canvas.removeKeyListener(this);
            InteractionMode.setKeyListener(outer, null);
        }
    }
}
