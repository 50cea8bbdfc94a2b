package app.dnd;

/** A node realizer configured by name through the one NodeRealizerRegistry it hands out. */
public class GenericNodeRealizer extends Graph2DView {
  // Key classes of the config slots, loaded by name on first use (see NodeRealizerRegistry).
  static Class itemPainterClass, xrClass, byteFunctionClass, u8Class, x6Class, u3Class, u1Class,
      rjClass, rwClass, edgeHandlerClass, pointLocatorClass, dClass, rtClass, nodeVisitorClass,
      okClass, ifClass, xcClass;
  private static final NodeRealizerRegistry registry = new NodeRealizerRegistry((AccessMarker) null);

  RealizerConfig config = registry.getDefaultConfig();

  public static NodeRealizerRegistry getRegistry() { return registry; }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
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
