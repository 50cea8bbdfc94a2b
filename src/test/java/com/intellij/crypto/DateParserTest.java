/*
 * Checks that parseDate with these arguments yields midnight UTC of the given year, month and day,
 * the month argument counting from zero.
 */
package com.intellij.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Instant;
import org.junit.jupiter.api.Test;

class DateParserTest {
  @Test
  void parsesMidnightOfTheDayInTheDecryptedZone() {
    assertEquals(Instant.parse("2026-12-17T00:00:00Z"), DateParser.parseDate('a', 2026, 11, 42L, 17).toInstant());
  }
}
