package app.graph;

/** A located place on a node, as a PointLocator gives it. */
public interface Position {
}
