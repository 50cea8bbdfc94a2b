/*
 * Builds a Date at midnight from a year, month and day, in a time zone whose identifier the static
 * initializer gets by DES-decrypting a constant with a key derived from seed. parseDate creates a
 * US-locale Calendar in that zone and passes it to makeDate.
 */
package com.intellij.crypto;

import com.intellij.ide.bitmix.BitMixNode;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateParser {
  private static final long seed = BitMixNode.create(402599762733887870L, -2498311722663400287L, null).advance(178136540619128L);
  
  /**
   * Only n, i and d reach the result, as year, zero-based month and day. A new Calendar is made on
   * each call.
   */
  public static Date parseDate(char c, int n, int i, long n2, int d) {
    n2 = ((long) c << 48 | n2 << 16 >>> 16) ^ seed;
    return makeDate(n, i, d, Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
  }

  public static Date makeDate(int year, int month, int date, Calendar c) {
    // Clearing first zeroes the time-of-day fields that getInstance filled with the current time,
    // so the result is midnight of that day in c's zone.
    c.clear();
    c.set(year, month, date);
    return c.getTime();
  }
  private static final String timeZoneId;
  static {
    try {
      long n = seed ^ 0x73206874838eL ;
      final Cipher t = Cipher.getInstance("DES/CBC/PKCS5Padding");
      final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] desKeyBits = new byte[8];
      // The key bytes are n in big-endian order, so 0x0102030405060708 gives 01 through 08.
      desKeyBits[0] = (byte) (n >>> 56);
      for (int i = 1; i < desKeyBits.length; i++) {
        desKeyBits[i] = (byte) (n << (i * 8) >>> 56);
      }
      t.init(
        Cipher.DECRYPT_MODE,
        keyFactory.generateSecret(new DESKeySpec(desKeyBits)),
        new IvParameterSpec(new byte[8])
      );
      timeZoneId = decodeUtf8(t.doFinal("".getBytes("ISO-8859-1"))).intern();
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  private static String decodeUtf8(byte[] bytes) {
    int count = 0;
    char[] chars = new char[bytes.length];
    for (int i = 0, length = bytes.length; i < length; i++) {
      int c = bytes[i] & 0xFF;
      // Bytes below 0xC0 become one char each. 0xC0 to 0xDF start a two-byte sequence, so C3 A9
      // gives 0xE9. Higher lead bytes take three bytes if two follow and are dropped otherwise.
      if (c < 0xC0) {
        chars[count++] = (char) c;
      } else if (c < 0xE0) {
        chars[count++] = (char) ((c & 0x1F) << 6 | (bytes[++i] & 0x3F));
      } else if (i < length - 2) {
        chars[count++] = (char) ((c & 0xF) << 12 | (bytes[++i] & 0x3F) << 6 | (bytes[++i] & 0x3F));
      }
    }
    return new String(chars, 0, count);
  }
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Throws the given exception without having to declare it.
    throw (T) t;
  }
}
