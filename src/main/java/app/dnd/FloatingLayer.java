package app.dnd;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;

/** Put on the view's canvas while a MouseRouter is active: the pane the floating components live in. */
final class FloatingLayer extends CellRendererPane {
  static FloatingLayer install(JComponent canvas) {
    FloatingLayer layer = new FloatingLayer();
    canvas.add(layer);
    return layer;
  }

  void uninstall(JComponent canvas) { canvas.remove(this); }
}
