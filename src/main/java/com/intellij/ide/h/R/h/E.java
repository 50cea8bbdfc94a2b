/*
 * Declares a package-private callback h_5 that takes one long attribute.
 */
package com.intellij.ide.h.R.h;

interface E {

    void h_5(long attr);
}
