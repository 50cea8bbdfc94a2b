package com.intellij.ide.h.s;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The dispatcher the input-event links tell of each call: it keeps, in order, the key each call was
 * dispatched under and what the call handed it.
 */
public final class X {
    private static final X INSTANCE = new X();
    private final List<Object[]> calls = new ArrayList<>();

    private X() {
    }

    public static synchronized X h(long key) {
        INSTANCE.calls.add(new Object[] {key});
        return INSTANCE;
    }

    public synchronized void u(long key) {
        calls.add(new Object[] {key});
    }

    public synchronized void h(FusInputEvent event, char typedChar, long argument, boolean hasChar) {
        calls.add(new Object[] {event, typedChar, argument, hasChar});
    }

    /** The calls received so far, each as the values it was handed, and forgets them. */
    public static synchronized List<Object[]> drain() {
        List<Object[]> received = new ArrayList<>(INSTANCE.calls);
        INSTANCE.calls.clear();
        return received;
    }
}
