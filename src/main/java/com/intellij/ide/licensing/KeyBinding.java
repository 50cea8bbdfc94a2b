package com.intellij.ide.licensing;

/**
 * A licence key bound to this installation.
 */
public final class KeyBinding {
}
