package app.dnd;

/** Per-thread working storage handed out by ScratchBufferHolder. */
class ScratchBuffer {
}
