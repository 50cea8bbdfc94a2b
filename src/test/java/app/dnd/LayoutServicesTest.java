/*
 * Tests that LayoutServices takes its RW and OI services from the merged global and user maps,
 * with user entries winning, takes its el, kI and kk services from the user map only, and keeps
 * the name it is given.
 */
package app.dnd;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import org.junit.jupiter.api.Test;

class LayoutServicesTest {
  @Test
  void picksServicesFromMergedAndUserMaps() {
    RW rwGlobal = new RW() {}, rwUser = new RW() {};
    OI oi = new OI() {};
    el elGlobal = new el() {};
    kI ki = new kI() {};
    kk kkUser = new kk() {};
    Map global = Map.of(RW.class, rwGlobal, OI.class, oi, el.class, elGlobal, kI.class, ki);
    Map user = Map.of(RW.class, rwUser, kk.class, kkUser);
    // The constructor takes the user map first, then the global map, then the name.
    LayoutServices s = new LayoutServices(user, global, "module");
    assertSame(rwUser, s.rwService); // user entries win
    assertSame(oi, s.oiService);
    assertNull(s.elService); // el, kI and kk come from the user map only
    assertNull(s.kiService);
    assertSame(kkUser, s.kkService);
    assertEquals("module", s.name);
  }
}
