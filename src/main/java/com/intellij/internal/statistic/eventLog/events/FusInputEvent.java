package com.intellij.internal.statistic.eventLog.events;

/** An input event as the usage statistics record it: the id of the event. */
public final class FusInputEvent {
    private final long id;

    private FusInputEvent(long id) {
        this.id = id;
    }

    public static FusInputEvent from(long id) {
        return new FusInputEvent(id);
    }
}
