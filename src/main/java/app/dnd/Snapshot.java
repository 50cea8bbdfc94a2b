package app.dnd;

/** The Graph2D as FlagFilter and DetachVisitor name it. */
public class Snapshot extends Graph2D {
}
