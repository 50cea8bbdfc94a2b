package com.intellij.ide.h;

/** A handler the input-event links may hold. */
public interface v {
}
