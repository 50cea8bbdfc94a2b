package app.dnd;

/** A drawable as the painters name it (see EventListenerBase). */
public interface Paintable extends EventListenerBase {
}
