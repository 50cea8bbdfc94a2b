package app.dnd;

/** What a ShapePainter is told about the edge being painted. */
public interface EdgePaintContext {
}
