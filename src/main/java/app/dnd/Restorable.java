package app.dnd;

/** Something that keeps what it needs to put a state back (StateRestorer, ToggleCommand). */
interface Restorable {
}
