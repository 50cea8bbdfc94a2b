package app.dnd;

import java.awt.Graphics2D;

/** A node realizer configured by name through the one NodeRealizerRegistry it hands out. */
public class GenericNodeRealizer extends Graph2DView {
  // Key classes of the config slots, loaded by name on first use (see NodeRealizerRegistry).
  static Class itemPainterClass, xrClass, byteFunctionClass, u8Class, x6Class, u3Class, u1Class,
      rjClass, rwClass, edgeHandlerClass, pointLocatorClass, dClass, rtClass, nodeVisitorClass,
      okClass, ifClass, xcClass;
  private static final NodeRealizerRegistry registry = new NodeRealizerRegistry(null);

  RealizerConfig config = registry.getDefaultConfig();

  public static NodeRealizerRegistry getRegistry() { return registry; }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /** Paints through the config's ItemPainter, background then foreground; without one, as a plain box. */
  public void paint(Graphics2D g) {
    if (config.itemPainter == null) super.paint(g);
    else {
      config.itemPainter.paintBackground(this, g);
      config.itemPainter.paintForeground(this, g);
    }
  }

  /** Shows the new config: tells the owner graph that this realizer's look changed. */
  void updateRealizer() {
    if (owner != null) owner.refresh();
  }

  /** No config slot sizes the box, so the bounds stay as they are. */
  void refreshBounds() {
  }
}
