package app.dnd;

/** Key type of a ClassRegistry config slot. */
public interface PathCalculator {
}
