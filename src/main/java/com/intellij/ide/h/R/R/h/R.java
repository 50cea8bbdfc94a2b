package com.intellij.ide.h.R.R.h;

import java.awt.event.KeyEvent;

/**
 * A link in a chain of input-event handlers: each link does its own work, then passes the call on
 * to the next link {@code O}.
 */
public abstract class R<M> {
    protected final M O;

    protected R(M output) {
        this.O = output;
    }

    /** The event id a packed key carries in its low 48 bits. */
    protected static long h_7(long key) {
        return key << 16 >>> 16;
    }

    /** Whether a packed key carries a char, in its top 16 bits. */
    protected static boolean h_8(long key) {
        return key >>> 48 != 0;
    }

    /** The typed char, or {@link KeyEvent#CHAR_UNDEFINED} for none. */
    protected static char h_9(char c, long rest) {
        return c == 0 ? KeyEvent.CHAR_UNDEFINED : c;
    }
}
