package com.intellij.ide.bitmix;

import com.intellij.ide.licensing.KeyBinding;

/**
 * The registered licence key bindings. None are ever registered, so there are none to give.
 */
public final class BindingRegistry {
   private static KeyBinding[] keyBindings;

   public static KeyBinding[] getKeyBindings() {
      return keyBindings;
   }
}
