package app.dnd;

/** The node realizer as a shape (see Geometry). */
public class ShapeItem extends Geometry {
}
