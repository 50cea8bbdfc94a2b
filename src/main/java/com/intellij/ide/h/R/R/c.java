package com.intellij.ide.h.R.R;

/** A link that takes a session call. */
public interface c {
    void X(long sessionId);
}
