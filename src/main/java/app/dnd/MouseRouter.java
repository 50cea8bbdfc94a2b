/*
 * Routes mouse events from a view to floating Swing components drawn on it, then to an optional
 * wrapped InputMode. Each event first updates the hover tool, found by hit-testing the floating
 * entries at the event's world coordinates. The hover or pressed tool then handles the event, the
 * view cursor follows the active tool, and the event goes on to the wrapped mode unless a tool
 * consumed it. redispatch builds copies of events for a target component and marks the original
 * consumed when the copy is. Activation installs the floating layer for the registered entries,
 * and deactivation removes it and clears all hover and press state.
 */
package app.dnd;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * <p>
 * This mode forwards mouse events to registered floating components
 * and passes unconsumed events on to an optional wrapped mode.
 * </p>
 *
 */
final class MouseRouter extends InputMode implements MouseWheelListener {
  /**
   * Number of presses not yet matched by a release; pressedHandler stays set while this is above
   * zero.
   */
  private int pressDepth;
  /**
   * Last cursor given to the view, compared by identity so that setViewCursor runs only on a
   * change.
   */
  private Cursor currentCursor;
  private MouseTool hoverHandler;
  private MouseTool pressedHandler;
  private InputMode nextListener;
  private FloatingLayer floatingLayer;
  private List floatingComponents = new ArrayList();
  /**
   * True while redispatch runs; mouseExited and mouseWheelMoved ignore events that arrive during
   * that time.
   */
  private boolean dispatching;
  static Class cachedClass;

  /**
   * Creates a new instance.
   */
  public MouseRouter() {
    this(null);
  }

  /**
   * Creates a new instance that wraps the provided listener.
   * Events that are not consumed are forwarded to that listener.
   */
  public MouseRouter(final InputMode nextListener) {
    super();
    this.nextListener = nextListener;
    if (this.nextListener != null) {
      // The wrapped mode gets the same mode flag setting as this router.
      this.nextListener.setModeFlag(false);
    }
    this.setModeFlag(false);
  }


  /**
   * Adds the specified component to the list of components for which
   * mouse events should get dispatched.
   * @param component the component whose mouse events may be dispatched.
   * @param affineTransform the transform used for the component.
   */
  public void addFloatingComponent(final JComponent component, final AffineTransform affineTransform) {
    this.floatingComponents.add(new FloatingEntry(component, affineTransform));
  }

  /**
   * Removes the specified component from the list of components for which
   * mouse events should get dispatched.
   */
  public void removeFloatingComponent(final JComponent c) {
    // Removal finds the entry through the component's "FloatingJComponent.Instance" client
    // property, and the property is cleared only when that entry was in the list.
    final FloatingEntry floatingEntry = (FloatingEntry) c.getClientProperty("FloatingJComponent.Instance");
    if (this.floatingComponents.remove(floatingEntry)) {
      c.putClientProperty("FloatingJComponent.Instance", null);
    }
  }

  public void activate(final boolean b) {
    super.activate(b);
    if (b) {
      // The layer is kept in a field so that deactivation can uninstall it from the same view.
      this.floatingLayer = FloatingLayer.install(this.view, this.floatingComponents);
      if (!Graph2DView.branchFlag) {
        return;
      }
    }
    // Deactivation drops hover and press state and the cursor cache, so a later activation starts
    // with no tool.
    this.currentCursor = null;
    this.hoverHandler = null;
    this.pressedHandler = null;
    this.pressDepth = 0;
    if (this.floatingLayer != null) {
      this.floatingLayer.uninstall(this.view);
      this.floatingLayer = null;
    }
  }

  public void mouseMoved(final MouseEvent mouseEvent) {
    this.updateHoverHandler(mouseEvent);
    if (this.hoverHandler != null) {
      this.hoverHandler.handleMouse(mouseEvent);
    }
    this.updateCursor();
    if (this.nextListener != null && !mouseEvent.isConsumed()) {
      this.nextListener.mouseMoved(mouseEvent);
    }
  }

  public void mouseReleased(final MouseEvent mouseEvent) {
    this.updateHoverHandler(mouseEvent);
    // A release with no outstanding press is not passed to any tool.
    if (this.pressDepth > 0) {
      if (this.pressedHandler != null) {
        this.pressedHandler.handleMouse(mouseEvent);
      }
      --this.pressDepth;
      if (this.pressDepth == 0) {
        this.pressedHandler = null;
      }
    }
    this.updateCursor();
    if (this.nextListener != null && !mouseEvent.isConsumed()) {
      this.nextListener.mouseReleased(mouseEvent);
    }
  }

  public void mouseDragged(final MouseEvent mouseEvent) {
    this.updateHoverHandler(mouseEvent);
    if (this.pressedHandler != null) {
      this.pressedHandler.handleMouse(mouseEvent);
    }
    this.updateCursor();
    if (this.nextListener != null && !mouseEvent.isConsumed()) {
      this.nextListener.mouseDragged(mouseEvent);
    }
  }

  public void mousePressed(final MouseEvent mouseEvent) {
    this.updateHoverHandler(mouseEvent);
    if (this.hoverHandler != null) {
      // Only the first press of a sequence captures the hover tool, and later presses go to that
      // captured tool even if another tool is hovered. With two buttons pressed, the depth goes 1,
      // 2; the first release leaves 1 and keeps the tool, and the second leaves 0 and clears it.
      if (this.pressDepth == 0) {
        this.pressedHandler = this.hoverHandler;
      }
      ++this.pressDepth;
      this.pressedHandler.handleMouse(mouseEvent);
    }
    this.updateCursor();
    if (this.nextListener != null && !mouseEvent.isConsumed()) {
      this.nextListener.mousePressed(mouseEvent);
    }
  }

  public void mouseClicked(final MouseEvent mouseEvent) {
    this.updateHoverHandler(mouseEvent);
    // With branchFlag false, the pressed tool takes the click and the hover tool does not. AWT
    // delivers a click after its release, so when no other press is outstanding, pressedHandler is
    // already null here and the hover tool gets the click.
    if (this.pressedHandler != null) {
      this.pressedHandler.handleMouse(mouseEvent);
      if (!Graph2DView.branchFlag) {
        this.updateCursor();
        if (this.nextListener != null && !mouseEvent.isConsumed()) {
          this.nextListener.mouseClicked(mouseEvent);
        }
        return;
      }
    }
    if (this.hoverHandler != null) {
      this.hoverHandler.handleMouse(mouseEvent);
    }
    this.updateCursor();
    if (this.nextListener != null && !mouseEvent.isConsumed()) {
      this.nextListener.mouseClicked(mouseEvent);
    }
  }

  public void mouseEntered(final MouseEvent mouseEvent) {
    this.updateHoverHandler(mouseEvent);
    this.updateCursor();
    // Entered and exited events reach the wrapped mode whether or not they were consumed.
    if (this.nextListener != null) {
      this.nextListener.mouseEntered(mouseEvent);
    }
  }

  public void mouseExited(final MouseEvent mouseEvent) {
    if (!this.dispatching) {
      if (this.hoverHandler != null) {
        this.hoverHandler.handleMouse(mouseEvent);
        this.view.setToolTipText(null);
        this.hoverHandler = null;
      }
      this.updateCursor();
      if (this.nextListener != null) {
        this.nextListener.mouseExited(mouseEvent);
      }
    }
  }

  private void updateCursor() {
    final boolean flag = Graph2DView.branchFlag;
    Cursor cursor;
    resolve: {
      // A pressed tool's cursor takes precedence over the hover tool's; with neither tool, the
      // cursor is null.
      if (this.pressedHandler != null) {
        cursor = this.pressedHandler.getToolCursor();
        if (!flag) {
          break resolve;
        }
      }
      if (this.hoverHandler != null) {
        cursor = this.hoverHandler.getToolCursor();
        if (flag) {
          cursor = null;
        }
      }
      else {
        cursor = null;
      }
    }
    if (cursor != this.currentCursor) {
      this.view.setViewCursor(cursor);
      this.currentCursor = cursor;
    }
  }

  private MouseTool findHandlerAt(final MouseEvent mouseEvent, final MouseTool mouseTool) {
    final boolean flag = Graph2DView.branchFlag;
    if (!this.floatingComponents.isEmpty()) {
      int i = 0;
      do {
        if (i >= this.floatingComponents.size()) {
          return null;
        }
        final FloatingEntry floatingEntry = (FloatingEntry) this.floatingComponents.get(i);
        // Entries are tried in list order, and the first one with a component at the world point
        // wins.
        final JComponent component = floatingEntry.findComponent(this.toWorldX(mouseEvent.getX()), this.toWorldY(mouseEvent.getY()));
        if (component != null) {
          // Reusing the current tool for the same component keeps its identity, so
          // updateHoverHandler sees no change and sends no exit or enter event.
          if (mouseTool instanceof PointMouseTool && mouseTool.getComponent() == component) {
            return mouseTool;
          }
          return new PointMouseTool(this, floatingEntry, component);
        }
        ++i;
      }
      while (!flag);
    }
    return null;
  }

  /**
   * Descends through getComponentAt, translating the point into each child's coordinates, until a
   * component returns itself. That component is returned if it is a JComponent and null otherwise,
   * and null is also returned when the point hits nothing. For a child at (10, 5), the point (15,
   * 8) becomes (5, 3) in the child.
   */
  final static JComponent findDeepestComponent(JComponent deepestComponent, int x, int y) {
    boolean flag = Graph2DView.branchFlag;
    Component parent = deepestComponent;
    while (true) {
      Component child = parent.getComponentAt(x, y);
      int nextY;
      if (parent == child) {
        nextY = parent instanceof JComponent ? 1 : 0;
        if (!flag) {
          if (nextY != 0) {
            return (JComponent) parent;
          }
          return null;
        }
      }
      else {
        if (child == null) {
          return null;
        }
        x -= child.getX();
        nextY = y - child.getY();
      }
      y = nextY;
      parent = child;
    }
  }

  private void updateHoverHandler(final MouseEvent mouseEvent) {
    final MouseTool handlerAt = this.findHandlerAt(mouseEvent, this.hoverHandler);
    // Tools are compared by identity, so a new PointMouseTool for the same component would count
    // as a change.
    if (handlerAt != this.hoverHandler) {
      if (this.hoverHandler != null) {
        // The old handler gets MouseEvent.MOUSE_EXITED and the new one MOUSE_ENTERED,
        // and the tooltip is cleared between them.
        this.hoverHandler.handleMouseAt(mouseEvent, MouseEvent.MOUSE_EXITED);
      }
      this.view.setToolTipText(null);
      this.hoverHandler = handlerAt;
      if (this.hoverHandler != null) {
        this.hoverHandler.handleMouseAt(mouseEvent, MouseEvent.MOUSE_ENTERED);
      }
    }
  }

  public void mouseWheelMoved(final MouseWheelEvent mouseWheelEvent) {
    // Wheel events go only to the hover tool and never to the wrapped mode.
    if (!this.dispatching && this.hoverHandler != null) {
      this.hoverHandler.handleMouse(mouseWheelEvent);
    }
  }

  /**
   * The wrapped mode is kept on the same view as this router.
   */
  public void setActiveView(final EditorView activeView) {
    super.setActiveView(activeView);
    if (this.nextListener != null) {
      this.nextListener.setActiveView(activeView);
    }
  }

  protected void redispatch(final Component component, final MouseEvent mouseEvent, final int x, final int y,
      final int id) {
    // Saving the previous flag and restoring it in finally keeps nested redispatch calls correct,
    // and the flag is restored even if dispatch throws.
    final boolean dispatching = this.dispatching;
    this.dispatching = true;
    try {
      MouseEvent redispatched;
      create: {
        // A wheel event is copied as a MouseWheelEvent so that scroll type, amount and rotation
        // survive; other events become plain MouseEvents with the given id and coordinates.
        if (mouseEvent instanceof MouseWheelEvent) {
          final MouseWheelEvent mouseWheelEvent = (MouseWheelEvent) mouseEvent;
          redispatched =
              new MouseWheelEvent(component, id, mouseEvent.getWhen(), mouseEvent.getModifiers(), x, y,
                  mouseEvent.getClickCount(), mouseEvent.isPopupTrigger(), mouseWheelEvent.getScrollType(),
                  mouseWheelEvent.getScrollAmount(), mouseWheelEvent.getWheelRotation());
          if (!Graph2DView.branchFlag) {
            break create;
          }
        }
        redispatched =
            new MouseEvent(component, id, mouseEvent.getWhen(), mouseEvent.getModifiers(), x, y,
                mouseEvent.getClickCount(), mouseEvent.isPopupTrigger());
      }
      component.dispatchEvent(redispatched);
      // The tooltip is refreshed only for moved and entered events.
      if ((id == MouseEvent.MOUSE_MOVED || id == MouseEvent.MOUSE_ENTERED) && component instanceof JComponent) {
        final String toolTipText = ((JComponent) component).getToolTipText(redispatched);
        this.view.setToolTipText(toolTipText);
      }
      // Consumption of the copy is carried back to the original, which then stops the original
      // from reaching the wrapped mode.
      if (redispatched.isConsumed() && !mouseEvent.isConsumed()) {
        mouseEvent.consume();
      }
    }
    finally {
      this.dispatching = dispatching;
    }
  }

  /**
   * A missing class surfaces as NoClassDefFoundError carrying the original message.
   */
  static Class loadClass(final String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
