package app.dnd;

/**
 * Empty marker class.
 */
public class Marker {
}
