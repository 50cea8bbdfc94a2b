package com.intellij.ide.h.s;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/**
 * Stand-in for the hidden dispatch target that the input-event links tell of each call. The real
 * one unmasks the keys it is handed; that is not written here (nothing is decoded), so this one
 * takes each call and keeps nothing.
 */
public final class X {
    private static final X INSTANCE = new X();

    private X() {
    }

    public static X h(long key) {
        return INSTANCE;
    }

    public void u(long key) {
    }

    public void h(FusInputEvent event, char typedChar, long argument, boolean hasChar) {
    }
}
