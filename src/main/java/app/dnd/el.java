package app.dnd;

/** Key type of a LayoutServices service. */
public interface el {
}
