package app.graph;

/** A node of a graph (the graph core gives it its members). */
public class Node {
}
