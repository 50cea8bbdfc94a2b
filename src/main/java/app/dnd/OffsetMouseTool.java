package app.dnd;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * A tool that routes mouse events to a component, translating the event
 * position along the component's parent chain up to the root.
 */
final class OffsetMouseTool extends MouseTool {
  private final Geometry geometry;
  private final JComponent root;
  /**
   * Kept here because MouseTool's router field is private.
   */
  private final MouseRouter router;

  OffsetMouseTool(MouseRouter dispatcher, JComponent root,
                  JComponent comp, Geometry g) {
    super(dispatcher, comp);
    router = dispatcher;
    this.root = root;
    this.geometry = g;
  }

  /**
   * Example: geometry at (100,50), world point (130,80) and component at (10,5) in root give
   * (20,25). Casting truncates fractions.
   */
  public void handleMouseAt(MouseEvent event, int id) {
    boolean altFlow = Geometry.altFlow;
    // Get the realizer relative position of the event.
    int x = (int) (router.toWorldX(event.getX()) - geometry.getX());
    int y = (int) (router.toWorldY(event.getY()) - geometry.getY());

    Component comp = getComponent();
    // Hidden components receive nothing.
    if (!comp.isVisible()) return;

    Container parent;
    while (true) {
      if (comp != root) {
        parent = (Container) comp;
        if (altFlow) break;
        if (parent != null) {
          x -= comp.getX();
          y -= comp.getY();
          comp = comp.getParent();
          continue;
        }
      }
      // If root is not an ancestor, the walk reaches null and nothing is dispatched.
      parent = (Container) comp;
      break;
    }
    // dispatch only if the walk ended at a component
    if (parent != null) super.dispatchMouse(getComponent(), event, x, y, id);
  }

  public Cursor getToolCursor() {
    return getComponent().getCursor();
  }
}
