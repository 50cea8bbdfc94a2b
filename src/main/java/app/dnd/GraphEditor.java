package app.dnd;

/** The editor that works on graphs (attaches itself to a graph, detaches through DetachVisitor). */
class GraphEditor implements Editor {
}
