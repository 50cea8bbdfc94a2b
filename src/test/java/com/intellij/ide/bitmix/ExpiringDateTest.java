/*
 * Checks that isExpired and getExpiryDate both throw ControlFlowException when their call target
 * cannot be resolved, instead of returning a result.
 */
package com.intellij.ide.bitmix;

import static org.junit.jupiter.api.Assertions.assertThrows;

import dispatch.runtime.ControlFlowException;
import java.util.Date;
import org.junit.jupiter.api.Test;

class ExpiringDateTest {
  private final Date start = new Date(1_000_000L);
  /**
   * The same record serves both calls, so either failure cannot depend on its start date or other
   * fields.
   */
  private final ExpiringDate record = new ExpiringDate(start, 3, "team", 10);

  @Test
  void expiryCheckFailsClosedWithoutADecodedCallTarget() {
    assertThrows(ControlFlowException.class, () -> record.isExpired(7L));
    assertThrows(ControlFlowException.class, () -> record.getExpiryDate(7L));
  }
}
