/*
 * Holds one value per ClassRegistry slot type under a fixed name; every slot field starts null and
 * is set directly by package code.
 */
package app.dnd;

/** The slots of one named ClassRegistry (edge realizer) configuration. */
final class RoutingConfig {
  /**
   * Fixed at construction; identifies the configuration.
   */
  final String name;
  ShapePainter shapePainter;
  EdgeSpacing edgeSpacing;
  NodeModel nodeModel;
  LabelModel labelModel;
  PortModel portModel;
  PathCalculator pathCalculator;
  RouteModel routeModel;
  GroupModel groupModel;
  CostModel costModel;
  ClusterModel clusterModel;
  BendHandler bendHandler;
  ViewModel viewModel;
  SelectionModel selectionModel;
  ConnectorModel connectorModel;
  EdgeGroup edgeGroup;
  RouteResolver routeResolver;

  RoutingConfig(String name) { this.name = name; }
}
