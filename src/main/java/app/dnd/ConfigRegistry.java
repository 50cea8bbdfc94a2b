/*
 * Keeps named routing configurations, each a bundle of strategy objects looked up by their
 * interface Class, and switches a ClassRegistry to one of them. Callers build a Class-to-instance
 * map, often starting from createDefaults, pass it to loadConfig under a name, then read single
 * entries with getEntry or activate the whole set with apply. The configs map is shared by all
 * methods, and getNames exposes its key set read-only. A separate default configuration built in
 * the constructor is kept apart from the named ones.
 */
package app.dnd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {

  /**
   * Not stored in configs, so it never appears in getNames and cannot be reached by name through
   * getEntry or apply.
   */
  private final RoutingConfig defaultConfig;
  Map configs;
  Set configNames;

  ConfigRegistry() {
    defaultConfig = new RoutingConfig("DEFAULT");
    defaultConfig.bendHandler = new DefaultNodeHandler();
    defaultConfig.pathCalculator = new DefaultPathCalculator();

    configs = new HashMap();
    // A read-only view over the live key set, so names added by loadConfig or dropped by remove
    // show up without rebuilding it.
    configNames = Collections.unmodifiableSet(configs.keySet());
  }

  /**
   * Returns a new mutable map on each call holding just the two entries loadConfig requires, so
   * callers can add optional models to it before loading.
   */
  public Map createDefaults() {
    final Map<Object, Object> instances = new HashMap<>();
    instances.put(BendHandler.class, new DefaultNodeHandler());
    instances.put(PathCalculator.class, new DefaultPathCalculator());
    return instances;
  }

  /**
   * Copies each known entry out of the map by its Class key; absent keys leave the field null.
   * Keys must be the exact interface Class objects used here, since lookup is by key equality. The
   * two checks below run before storing, so a rejected map leaves any existing config of that name
   * untouched, while an accepted one replaces it.
   */
  public void loadConfig(final String name, final Map instances) {

    final RoutingConfig config = new RoutingConfig(name);

    config.shapePainter = (ShapePainter) instances.get(ShapePainter.class);
    config.edgeSpacing = (EdgeSpacing) instances.get(EdgeSpacing.class);
    config.nodeModel = (NodeModel) instances.get(NodeModel.class);
    config.labelModel = (LabelModel) instances.get(LabelModel.class);
    config.portModel = (PortModel) instances.get(PortModel.class);

    config.pathCalculator =
        (PathCalculator) instances.get(PathCalculator.class);
    config.routeModel = (RouteModel) instances.get(RouteModel.class);
    config.groupModel = (GroupModel) instances.get(GroupModel.class);
    config.costModel = (CostModel) instances.get(CostModel.class);
    config.clusterModel = (ClusterModel) instances.get(ClusterModel.class);
    config.bendHandler = (BendHandler) instances.get(BendHandler.class);

    config.viewModel = (ViewModel) instances.get(ViewModel.class);
    config.selectionModel = (SelectionModel) instances.get(SelectionModel.class);
    config.connectorModel =
        (ConnectorModel) instances.get(ConnectorModel.class);
    config.edgeGroup = (EdgeGroup) instances.get(EdgeGroup.class);
    config.routeResolver = (RouteResolver) instances.get(RouteResolver.class);

    try {
      if (config.pathCalculator == null) {
        throw new IllegalArgumentException("Need PathCalculator instance!");
      }
    } catch (final IllegalArgumentException illegalArgumentException) {
      throw illegalArgumentException;
    }

    try {
      if (config.bendHandler == null) {
        throw new IllegalArgumentException("Need BendHandler instance!");
      }
    } catch (final IllegalArgumentException illegalArgumentException1) {
      throw illegalArgumentException1;
    }

    configs.put(name, config);
  }

  /**
   * Returns the named config's entry for the given interface, or null when the name is unknown,
   * the type is not one of those listed, or the entry was never supplied. Types are matched by
   * identity, so passing an implementing class rather than the interface yields null.
   */
  public Object getEntry(final String name, final Class type) {

    final RoutingConfig config = (RoutingConfig) configs.get(name);

    try {
      if (config == null) {
        return null;
      }
    } catch (final IllegalArgumentException illegalArgumentException) {
      throw illegalArgumentException;
    }

    try {
      if (type == ShapePainter.class) {
        return config.shapePainter;
      }
    } catch (final IllegalArgumentException illegalArgumentException1) {
      throw illegalArgumentException1;
    }

    try {
      if (type == EdgeSpacing.class) {
        return config.edgeSpacing;
      }
    } catch (final IllegalArgumentException illegalArgumentException2) {
      throw illegalArgumentException2;
    }

    try {
      if (type == NodeModel.class) {
        return config.nodeModel;
      }
    } catch (final IllegalArgumentException illegalArgumentException3) {
      throw illegalArgumentException3;
    }

    try {
      if (type == LabelModel.class) {
        return config.labelModel;
      }
    } catch (final IllegalArgumentException illegalArgumentException4) {
      throw illegalArgumentException4;
    }

    try {
      if (type == PortModel.class) {
        return config.portModel;
      }
    } catch (final IllegalArgumentException illegalArgumentException5) {
      throw illegalArgumentException5;
    }

    try {
      if (type == PathCalculator.class) {
        return config.pathCalculator;
      }
    } catch (final IllegalArgumentException illegalArgumentException6) {
      throw illegalArgumentException6;
    }

    try {
      if (type == RouteModel.class) {
        return config.routeModel;
      }
    } catch (final IllegalArgumentException illegalArgumentException7) {
      throw illegalArgumentException7;
    }

    try {
      if (type == GroupModel.class) {
        return config.groupModel;
      }
    } catch (final IllegalArgumentException illegalArgumentException8) {
      throw illegalArgumentException8;
    }

    try {
      if (type == CostModel.class) {
        return config.costModel;
      }
    } catch (final IllegalArgumentException illegalArgumentException9) {
      throw illegalArgumentException9;
    }

    try {
      if (type == ClusterModel.class) {
        return config.clusterModel;
      }
    } catch (final IllegalArgumentException illegalArgumentException10) {
      throw illegalArgumentException10;
    }

    try {
      if (type == BendHandler.class) {
        return config.bendHandler;
      }
    } catch (final IllegalArgumentException illegalArgumentException11) {
      throw illegalArgumentException11;
    }

    try {
      if (type == ViewModel.class) {
        return config.viewModel;
      }
    } catch (final IllegalArgumentException illegalArgumentException12) {
      throw illegalArgumentException12;
    }

    try {
      if (type == SelectionModel.class) {
        return config.selectionModel;
      }
    } catch (final IllegalArgumentException illegalArgumentException13) {
      throw illegalArgumentException13;
    }

    try {
      if (type == ConnectorModel.class) {
        return config.connectorModel;
      }
    } catch (final IllegalArgumentException illegalArgumentException14) {
      throw illegalArgumentException14;
    }

    try {
      if (type == EdgeGroup.class) {
        return config.edgeGroup;
      }
    } catch (final IllegalArgumentException illegalArgumentException15) {
      throw illegalArgumentException15;
    }

    try {
      if (type == RouteResolver.class) {
        return config.routeResolver;
      }
    } catch (final IllegalArgumentException illegalArgumentException16) {
      throw illegalArgumentException16;
    }

    return null;
  }

  RoutingConfig getDefaultConfig() {
    return defaultConfig;
  }

  /**
   * Activates the named config on the registry. An unknown name throws IllegalArgumentException.
   * Applying the config already active returns before any side effect, so the connector hook and
   * reset run only on an actual change.
   */
  public void apply(final ClassRegistry registry, final String name) {

    final RoutingConfig config = (RoutingConfig) configs.get(name);

    try {
      if (config == null) {
        throw new IllegalArgumentException();
      }
    } catch (final IllegalArgumentException illegalArgumentException) {
      throw illegalArgumentException;
    }

    try {
      if (ClassRegistry.getConfig(registry) == config) {
        return;
      }
    } catch (final IllegalArgumentException illegalArgumentException1) {
      throw illegalArgumentException1;
    }

    try {
      // The config is installed first so that the connector model's onApply sees it through the
      // registry, and reset runs only after that hook.
      ClassRegistry.setConfig(registry, config);

      if (ClassRegistry.getConfig(registry).connectorModel != null) {
        ClassRegistry.getConfig(registry).connectorModel.onApply(registry);
      }
    } catch (final IllegalArgumentException illegalArgumentException2) {
      throw illegalArgumentException2;
    }

    try {
      registry.reset();
      if (!Graph2DView.altBranch) {
        return;
      }
    } catch (final IllegalArgumentException illegalArgumentException3) {
      throw illegalArgumentException3;
    }

    try {
      throw new IllegalArgumentException();
    } catch (final IllegalArgumentException illegalArgumentException4) {
      throw illegalArgumentException4;
    }

  }

  public Set getNames() {
    return configNames;
  }

  /**
   * Only drops the map entry; the name vanishes from getNames at once, and a config already
   * installed on a ClassRegistry is not touched here.
   */
  public void remove(final String name) {
    configs.remove(name);
  }

}
