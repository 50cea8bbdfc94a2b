package com.intellij.ide.bitmix;

/**
 * Mixes two longs, and the value of an optional parent node, into a new long for each step.
 * Deterministic: the same inputs always give the same result.
 */
public final class BitMixNode {
   private final long first;
   private final long second;
   private final BitMixNode parent;

   private BitMixNode(long first, long second, BitMixNode parent) {
      this.first = first;
      this.second = second;
      this.parent = parent;
   }

   public static BitMixNode create(long first, long second, BitMixNode parent) {
      return new BitMixNode(first, second, parent);
   }

   public long advance(long step) {
      long z = first + second * 0x9E3779B97F4A7C15L + step + (parent == null ? 0L : parent.advance(step));
      z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
      z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
      return z ^ (z >>> 31);
   }
}
