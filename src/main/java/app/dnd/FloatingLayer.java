package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.CellRendererPane;

/** Put on the view's canvas while a MouseRouter is active: the pane the floating components live in. */
final class FloatingLayer extends CellRendererPane implements Paintable {
  private final List entries;

  private FloatingLayer(List entries) { this.entries = entries; }

  /** The router's entries (FloatingEntry) are painted over the view's graph. */
  static FloatingLayer install(EditorView view, List entries) {
    FloatingLayer layer = new FloatingLayer(entries);
    view.getCanvasComponent().add(layer);
    view.addListener(layer);
    return layer;
  }

  void uninstall(EditorView view) {
    view.getCanvasComponent().remove(this);
    view.removeListener(this);
  }

  /** Paints each component through its transform into the world; the first entry, which gets the events, on top. */
  public void paint(Graphics2D g) {
    for (int i = entries.size() - 1; i >= 0; i--) {
      FloatingEntry e = (FloatingEntry) entries.get(i);
      Graphics2D cg = (Graphics2D) g.create();
      cg.transform(e.transform);
      Rectangle bounds = e.component.getBounds();
      paintComponent(cg, e.component, this, 0, 0, bounds.width, bounds.height);
      e.component.setBounds(bounds); // paintComponent leaves it out of sight, sized 0
      cg.dispose();
    }
  }
}
