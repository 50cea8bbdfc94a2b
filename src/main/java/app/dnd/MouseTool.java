/*
 * Base for tools that handle mouse events for one Swing component. handleMouse forwards each event
 * with its own id, and subclasses re-send it with new coordinates through the shared router.
 */
package app.dnd;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

abstract class MouseTool {
  private JComponent component;
  private final MouseRouter router;

  MouseTool(MouseRouter dispatcher, JComponent comp) {
    router = dispatcher;
    component = comp;
  }

  public JComponent getComponent() {
    return component;
  }

  public abstract Cursor getToolCursor();

  public void handleMouse(MouseEvent event) {
    handleMouseAt(event, event.getID());
  }

  public abstract void handleMouseAt(MouseEvent event, int id);

  /**
   * The router does the actual re-dispatch; this tool only supplies the target and coordinates.
   */
  protected void dispatchMouse(Component comp,
                               MouseEvent event, int x, int y, int id) {
    router.redispatch(comp, event, x, y, id);
  }
}
