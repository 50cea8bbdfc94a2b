/*
 * Wraps an hb and passes s, m, U and N on with their original arguments. N also packs its char and
 * window id into one key, builds a FusInputEvent and reports it to a dispatcher first. A static
 * handler array is shared by every instance.
 */
package com.intellij.ide.h.R.R.h;

import com.intellij.ide.h.R.R.hb;
import com.intellij.ide.h.v;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

public abstract class u<M extends hb>  extends R<M> implements hb {
    private static v[] u_2;

    static {
        if (O_4() != null) {
            O(new v[4]);
        }
    }

    protected u(M output) {
        super(output);
    }


    /**
     * XOR with zero leaves the key unchanged, here and in m and U.
     */
    @Override
    public void s(long key) {

        ((hb) O).s(key ^ 0L);
    }

    @Override
    public void m(long key) {

        ((hb) O).m(key ^ 0L);
    }

    @Override
    public void U(long key) {

        ((hb) O).U(key ^ 0L);
    }

    @Override
    public void N(char c, long windowId) {
        // the char travels in the top 16 bits of the packed key
        long param = (long) c << 48 | windowId << 16 >>> 16;
        long eventKey = param ^ 0x7aae045163e2L;
        long dispatcherKey = param ^ 0x3f39ef4a38d2L;
        long charKey = param ^ 0x1bc978592177L;
        // Each derived key is split the same way, into a char and a 48-bit rest.
        int typedChar = (int) (charKey >>> 48);
        long charRest = charKey << 16 >>> 16;
        long flagKey = param ^ 0x1ddbdb4f0b50L;
        long argument = param ^ 0x44776f332093L;
        // forwardKey equals param, so the forwarded call gets the original char and the low 48
        // bits of windowId.
        long forwardKey = param ^ 0L;
        int forwardChar = (int) (forwardKey >>> 48);
        long forwardRest = forwardKey << 16 >>> 16;

        FusInputEvent event =
                FusInputEvent.from(
                        h_7(eventKey)
                );

        //send to target
        com.intellij.ide.h.s.X.h(dispatcherKey)
                .h(
                        event,
                        h_9((char) typedChar, charRest),
                        argument,
                        h_8(flagKey));
        ((hb) O).N((char) forwardChar, forwardRest);

    }

    /**
     * Stores the given array reference itself for all instances.
     */
    public static void O(v[] handlers) {
        u.u_2 = handlers;
    }

    public static v[] O_4() {
        return u_2;
    }
}
