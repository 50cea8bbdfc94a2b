package com.intellij.ide.h.R.R;

/** A link that takes key calls and typed chars with the id of their window. */
public interface hb {
    void s(long key);

    void m(long key);

    void U(long key);

    void N(char c, long windowId);
}
