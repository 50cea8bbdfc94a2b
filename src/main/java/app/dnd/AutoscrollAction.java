package app.dnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/** Timer action of AutoscrollController: scrolls its view by dx, dy pixels, then replays the drag. */
final class AutoscrollAction implements ActionListener {
  private final AutoscrollController controller;
  int dx, dy;
  MouseEvent event;

  AutoscrollAction(AutoscrollController controller) { this.controller = controller; }

  public void actionPerformed(ActionEvent e) {
    controller.view.scrollBy(dx, dy);
    // The same pointer now lies over another world point, so the modes following the drag see it.
    if (event != null) {
      event.getComponent().dispatchEvent(new MouseEvent(event.getComponent(), event.getID(), event.getWhen(),
          event.getModifiersEx(), event.getX(), event.getY(), 0, false));
    }
  }
}
