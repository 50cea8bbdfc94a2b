/*
 * Handles X by notifying the dispatcher returned by h, then passing the call on through the
 * superclass's O.
 */
package com.intellij.ide.h.R.R.h;

import com.intellij.ide.h.R.R.c;

class s extends R<c> implements c {
    s(c output) {
        super(output);
    }

    @Override
    public void X(long sessionId) {
        long dispatcherKey = sessionId ^ 0xd76ed2ed241L;
        long callKey = sessionId ^ 0x7818bf6d4b21L;
        // XOR with zero leaves sessionId unchanged.
        long forwardKey = sessionId ^ 0L;
        com.intellij.ide.h.s.X.h(dispatcherKey)
                .u(callKey);
        O.X(forwardKey);
    }
}
