package app.dnd;

/** A drawable as the view's listeners and feedback name it (see Paintable). */
public interface EventListenerBase extends Paintable {
}
