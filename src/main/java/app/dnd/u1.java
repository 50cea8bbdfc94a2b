package app.dnd;

/** Key type of a GenericNodeRealizer config slot. */
public interface u1 {
}
