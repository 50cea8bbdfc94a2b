package app.dnd;

import java.awt.Graphics2D;
import java.util.HashMap;

/** The configurable edge realizer: it holds one of the named RoutingConfigs of the shared ConfigRegistry. */
public class ClassRegistry extends EdgeView {
  private static final ConfigRegistry registry = new ConfigRegistry();
  private static final EdgePaintContext context = new EdgePaintContext() { };
  private RoutingConfig config = registry.getDefaultConfig();
  final HashMap<Object, Object> clientData = new HashMap<>();
  private boolean handling; // the BendHandler is at work: nodeAt is the realizer's own

  public static ConfigRegistry getRegistry() { return registry; }

  static RoutingConfig getConfig(ClassRegistry r) { return r.config; }

  static void setConfig(ClassRegistry r, RoutingConfig config) { r.config = config; }

  /** The path through the config's ShapePainter when it has one, else through the painter. */
  void paintLine(Graphics2D g) {
    if (config.shapePainter == null) super.paintLine(g);
    else config.shapePainter.paintShape(this, context, getLayout().toPath(), g);
  }

  /** The bend at (x, y) as the config's BendHandler finds or inserts it; the handler may ask the realizer's own. */
  public NodeItem nodeAt(double x, double y) {
    if (handling) return super.nodeAt(x, y);
    handling = true;
    try {
      return config.bendHandler.findNodeAt(this, bends, x, y);
    } finally {
      handling = false;
    }
  }

  /** Removes the bend through the config's BendHandler. */
  public NodeItem removeBend(NodeItem bend) { return config.bendHandler.removeNode(this, bends, bend); }

  /** Redraws the edge with its current config. */
  public void reset() { update(); }

  public Object getClientData(Object key) { return clientData.get(key); }

  public void setClientData(Object key, Object value) { clientData.put(key, value); }
}
