package app.dnd;

import java.util.HashMap;

/** The configurable edge realizer: it holds one of the named RoutingConfigs of the shared ConfigRegistry. */
public class ClassRegistry extends EdgeView {
  private static final ConfigRegistry registry = new ConfigRegistry();
  private RoutingConfig config = registry.getDefaultConfig();
  final HashMap<Object, Object> clientData = new HashMap<>();

  public static ConfigRegistry getRegistry() { return registry; }

  static RoutingConfig getConfig(ClassRegistry r) { return r.config; }

  static void setConfig(ClassRegistry r, RoutingConfig config) { r.config = config; }

  /** Redraws the edge with its current config. */
  public void reset() { update(); }

  public Object getClientData(Object key) { return clientData.get(key); }

  public void setClientData(Object key, Object value) { clientData.put(key, value); }
}
