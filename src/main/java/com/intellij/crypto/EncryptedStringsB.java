/*
 * Returns one of ten encrypted strings for an index and a long, decrypting in two stages. The
 * static initializer cuts packed ciphertext into segments whose lengths are given inline and
 * decrypts each one with a DES key taken from seed. getLabel combines its long with seed and a
 * constant chosen by index. decodeString turns that into a slot number and a second DES key,
 * decrypts the slot and caches the result in decodedStrings.
 */
package com.intellij.crypto;

import com.intellij.ide.bitmix.BitMixNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class EncryptedStringsB {
  private static final long seed = (BitMixNode.create(3838308884229459845L, 2129706503503261341L, null)).advance(84048267835342L);
  /**
   * Holds the first-stage results; each entry is the ciphertext that decodeString decrypts with
   * the key from getLabel.
   */
  private static final String[] encodedStrings;
  /**
   * Caches the final text for each of the ten slots; a null entry is decrypted on first use.
   */
  private static final String[] decodedStrings;
  /**
   * Maps a thread id to that thread's Cipher, SecretKeyFactory and IV, created on first use.
   */
  private static final Map threadCiphers = new HashMap(13);
  static {
    try {
      long n = seed ^ 0x24ecaaf99185L;
      final Cipher t = Cipher.getInstance("DES/CBC/PKCS5Padding");
      final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] desKeyBits = new byte[8];
      desKeyBits[0] = (byte) (n >>> 56);
      for (int i = 1; i < desKeyBits.length; i++) {
        // Builds the key from the bytes of n, most significant first.
        desKeyBits[i] = (byte) (n << (i * 8) >>> 56);
      }
      t.init(
        Cipher.DECRYPT_MODE,
        keyFactory.generateSecret(new DESKeySpec(desKeyBits)),
        new IvParameterSpec(new byte[8])
      );
      String[] strings = new String[10];
      int j = 0;
      String decoded = "";
      String q = decoded;
      int z = q.length();
      char ch = 16;
      // The first segment is 16 chars, and each later one is preceded by one char that holds its
      // length. With i starting at -1, the first pass reads chars 0 to 15, reads the length at 16
      // and continues from 17.
      int i = -1;
      while (true) {
        i++;
        String r = q.substring(i, i + ch);
        decoded = decodeUtf8(t.doFinal(r.getBytes("ISO-8859-1"))).intern();
        // j is not reset between the two loops, so the second packed string continues filling
        // where the first stopped.
        strings[j++] = decoded;
        i += ch;
        if (i >= z) {
          break;
        }
        ch = q.charAt(i);
      }
      decoded = "";
      q = decoded;
      z = q.length();
      ch = 16;
      i = -1;
      while (true) {
        i++;
        String r = q.substring(i, i + ch);
        decoded = decodeUtf8(t.doFinal(r.getBytes("ISO-8859-1"))).intern();
        strings[j++] = decoded;
        i += ch;
        if (i >= z) {
          break;
        }
        ch = q.charAt(i);
      }
      encodedStrings = strings;
      decodedStrings = new String[10];
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  public static String getLabel(long n, int index) {
    // The accepted indexes are 1 and 4 to 11. Each XORs this value with its own constant to form
    // the second argument.
    n ^= seed;
    try {
      switch (index) {
        case 1: return decodeString(24443, 0x3dc00b37137ddc02L^ n);
        case 4: return decodeString(15086, 0x420fd5bb2ea7b996L^ n);
        case 5: return decodeString(7166, 0x1fff7f9ec2e51885L^ n);
        case 6: return decodeString(32425, 0x45c13848994cfdd3L^ n);
        case 7: return decodeString(22419, 0x3c8eeecf08dfd4eeL^ n);
        case 8: return decodeString(24416, 0x58951f7d479d5c1cL^ n);
        case 9: return decodeString(24392, 0x75e36461dfbadc37L^ n);
        case 10: return decodeString(32354, 0x5b7c9b79bfb9fd1cL^ n);
        case 11: return decodeString(19695, 0x6d9951f61d2cf9eL^ n);
      }
    }
    catch (IllegalArgumentException e) {
      throw wrapIllegalArgument(e);
    }
    // Other indexes reach here, including 0, 2 and 3. The message is a decrypted string with the
    // index appended.
    throw new IllegalArgumentException(decodeString(10908, 0xcc4c2db706da9ecL^ n) + index);
  }
  /**
   * Returns its argument as it is, so getLabel rethrows the exception unchanged.
   */
  private static IllegalArgumentException wrapIllegalArgument(IllegalArgumentException iae) {
    return iae;
  }
  private static String decodeUtf8(byte[] bytes) {
    int count = 0;
    char[] chars = new char[bytes.length];
    for (int i = 0, length = bytes.length; i < length; i++) {
      int c = bytes[i] & 0xFF;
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
  // Decrypts the string selected by the key and caches it.
  private static String decodeString(int n, long n2) {
    try {
      // The slot index is n XOR the low 15 bits of n2 XOR 0x8E. For example, n 24443 (0x5F7B) with
      // low bits 0x5FF7 gives 0x5F7B ^ 0x5FF7 ^ 0x8E = 2. The index must lie in 0 to 9.
      int n3 = n ^ (int) (n2 & 0x7FFF) ^ 0x8E;
      if (decodedStrings[n3] == null) {
        Object[] threadCipher;
        try {
          // Cipher objects are looked up by thread id so that each thread reinitializes its own
          // Cipher.
          if ((threadCipher = (Object[]) threadCiphers.get(Thread.currentThread().getId())) == null) {
            threadCipher = new Object[3];
            threadCipher[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            threadCipher[1] = SecretKeyFactory.getInstance("DES");
            threadCipher[2] = new IvParameterSpec(new byte[8]);
            threadCiphers.put(Thread.currentThread().getId(), threadCipher);
          }
        }
        catch (Exception ex) {
          throw new RuntimeException("com/intellij/h/O/h", ex);
        }
        byte[] desKeyBits = new byte[8];
        desKeyBits[0] = (byte) (n2 >>> 56);
        for (int n4 = 1; n4 < desKeyBits.length; ++n4) {
          desKeyBits[n4] = (byte) (n2 << n4 * 8 >>> 56);
        }
        final DESKeySpec desKeySpec = new DESKeySpec(desKeyBits);
        // The key bytes are n2 in big-endian order. The following init uses mode 2, DECRYPT_MODE,
        // with the zero IV.
        final SecretKey secretKey = ((SecretKeyFactory) threadCipher[1]).generateSecret(desKeySpec);
        ((Cipher) threadCipher[0]).init(2, secretKey, (IvParameterSpec) threadCipher[2]);
        byte[] hexStream2Binary = encodedStrings[n3].getBytes("ISO-8859-1");
        decodedStrings[n3] = decodeUtf8(((Cipher) threadCipher[0]).doFinal(hexStream2Binary));
      }
      // A filled slot is returned from cache, and n2 is not checked again.
      return decodedStrings[n3];
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Throws the given exception without having to declare it.
    throw (T) t;
  }
}
