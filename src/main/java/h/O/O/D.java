package h.O.O;

/** Key type of a GenericNodeRealizer config slot. */
public interface D {
}
