package com.intellij.ide.bitmix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dispatch.runtime.ControlFlowException;
import java.util.Date;
import org.junit.jupiter.api.Test;

class ExpiringDateTest {
  private final Date start = new Date(1_000_000L);
  private final ExpiringDate record = new ExpiringDate(start, 3, "team", 10);

  @Test
  void answersWhatItWasGiven() {
    assertEquals(start, record.getDate('d', 1L));
    assertEquals(3, record.getPriority('p', 1L));
    assertEquals("team", record.getLabel(1L));
  }

  @Test
  void expiryCheckFailsClosedWithoutADecodedCallTarget() {
    assertThrows(ControlFlowException.class, () -> record.isExpired(7L));
    assertThrows(ControlFlowException.class, () -> record.getExpiryDate(7L));
  }
}
