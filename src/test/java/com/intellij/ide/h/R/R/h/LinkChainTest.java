/*
 * Checks that chained links pass what they receive to the end of the chain unchanged. A session id
 * sent through two nested s links arrives once, and key codes and a typed character with its
 * window id sent through two nested u links arrive in the order sent.
 */
package com.intellij.ide.h.R.R.h;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.intellij.ide.h.R.R.hb;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class LinkChainTest {
  @Test
  void sessionLinksPassTheIdToTheEnd() {
    List<Long> ends = new ArrayList<>();
    // Calling X on the outer link is expected to reach the consumer exactly once, with the same
    // id.
    new s(new s(ends::add)).X(12345L);
    assertEquals(List.of(12345L), ends);
  }

  @Test
  void keyLinksPassKeysAndCharsUnchanged() {
    List<String> ends = new ArrayList<>();
    hb end = new hb() {
      public void s(long key) { ends.add("s" + key); }
      public void m(long key) { ends.add("m" + key); }
      public void U(long key) { ends.add("U" + key); }
      public void N(char c, long windowId) { ends.add("N" + c + windowId); }
    };
    // Two u links wrap the end; the empty bodies make anonymous subclasses, so each wrapper
    // forwards all four calls through the chain.
    hb chain = new u<hb>(new u<hb>(end) {}) {};
    chain.s(1L);
    chain.m(2L);
    chain.U(3L);
    chain.N('A', 5L);
    assertEquals(List.of("s1", "m2", "U3", "NA5"), ends);
  }
}
