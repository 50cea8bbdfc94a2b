/*
 * Returns one of a table of encrypted strings by index and caches the result. The static
 * initializer splits packed ciphertext into length-prefixed segments and DES-decrypts each one
 * with a key derived from seed. getLabel mixes its long argument with seed and a per-index
 * constant into a second key. decodeString uses that key to decrypt the chosen slot again and
 * stores the text in decodedStrings. Cipher objects are kept per thread in threadCiphers.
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

public class EncryptedStringsA {
  private static final long seed = (BitMixNode.create(6415335065056971750L, 6076425319911058006L, null)).advance(30908579537400L);
  /**
   * Holds the first-stage plaintexts, one per slot; decodeString decrypts these again as
   * ciphertext.
   */
  private static final String[] encodedStrings;
  /**
   * Cache of final strings with the same nine slots; null means the slot has not been decrypted
   * yet.
   */
  private static final String[] decodedStrings;
  /**
   * Maps a thread id to an array holding that thread's Cipher, SecretKeyFactory and
   * IvParameterSpec.
   */
  private static final Map threadCiphers = new HashMap(13);
  static {
    try {
      long n = seed ^ 0x4ca73dc38afbL;
      final Cipher t = Cipher.getInstance("DES/CBC/PKCS5Padding");
      final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] desKeyBits = new byte[8];
      desKeyBits[0] = (byte) (n >>> 56);
      for (int i = 1; i < desKeyBits.length; i++) {
        // Shifting left by i*8 and then right by 56 keeps byte i counted from the top, so the key
        // is n in big-endian order.
        desKeyBits[i] = (byte) (n << (i * 8) >>> 56);
      }
      t.init(
        Cipher.DECRYPT_MODE,
        keyFactory.generateSecret(new DESKeySpec(desKeyBits)),
        new IvParameterSpec(new byte[8])
      );
      String[] strings = new String[9];
      int j = 0;
      String decoded = "";
      String q = decoded;
      int z = q.length();
      char ch = 32;
      // The first segment is 32 chars, and after each segment one char gives the next segment's
      // length. Starting from -1, the first pass reads chars 0 to 31 and moves i to 32, the length
      // is read at 32, and the next pass starts at 33.
      int i = -1;
      while (true) {
        i++;
        String r = q.substring(i, i + ch);
        decoded = decodeUtf8(t.doFinal(r.getBytes("ISO-8859-1"))).intern();
        // j keeps counting across both packed strings, so their segments fill strings in order.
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
      ch = 32;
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
      decodedStrings = new String[9];
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public static String getLabel(int index, long n) {
    // Each case XORs this value with its own constant, so both the slot and the key depend on the
    // caller's n.
    n ^= seed;
    try {
      switch (index) {
        case 0: return decodeString(15924, 0x560de8c6f45f849bL^ n);
        case 1: return decodeString(6313, 0x57764b6453f52205L^ n);
        case 2: return decodeString(3590, 0x556360ce48fab4adL^ n);
        case 3: return decodeString(566, 0x5b2778782ae4b898L^ n);
        case 4: return decodeString(21195, 0x430ba68b64d26861L^ n);
        case 5: return decodeString(14443, 0xa181cccc7d802c6L^ n);
        case 6: return decodeString(7632, 0x264cf4dc028ca779L^ n);
        case 7: return decodeString(7455, 0x7a18c7de90cba7b7L^ n);
      }
    }
    catch (IllegalArgumentException e) {
      throw wrapIllegalArgument(e);
    }
    // An index outside 0 to 7 falls through to here. The message is itself a decrypted string
    // followed by the index.
    throw new IllegalArgumentException(decodeString(30607, 0x60c6ed0ff474cd28L^ n) + index);
  }

  /**
   * Returns its argument unchanged, so getLabel rethrows an IllegalArgumentException as it is.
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
      // The slot comes from n, the low 15 bits of n2 and a constant. For example, n 566 with low
      // bits 0x302E gives 0x236 ^ 0x302E ^ 0x321B = 3. The result must lie in 0 to 8.
      int n3 = n ^ (int) (n2 & 0x7FFF) ^ 0x321B;
      if (decodedStrings[n3] == null) {
        Object[] threadCipher;
        try {
          // Each thread creates its cipher objects once and reuses them; only the key changes from
          // call to call.
          if ((threadCipher = (Object[]) threadCiphers.get(Thread.currentThread().getId())) == null) {
            threadCipher = new Object[3];
            threadCipher[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            threadCipher[1] = SecretKeyFactory.getInstance("DES");
            threadCipher[2] = new IvParameterSpec(new byte[8]);
            threadCiphers.put(Thread.currentThread().getId(), threadCipher);
          }
        }
        catch (Exception ex) {
          throw new RuntimeException("com/intellij/h/O/O", ex);
        }
        byte[] desKeyBits = new byte[8];
        desKeyBits[0] = (byte) (n2 >>> 56);
        for (int n4 = 1; n4 < desKeyBits.length; ++n4) {
          desKeyBits[n4] = (byte) (n2 << n4 * 8 >>> 56);
        }
        final DESKeySpec desKeySpec = new DESKeySpec(desKeyBits);
        // The key is the eight bytes of n2 in big-endian order. The following init uses mode 2,
        // which is DECRYPT_MODE, with the zero IV.
        final SecretKey secretKey = ((SecretKeyFactory) threadCipher[1]).generateSecret(desKeySpec);
        ((Cipher) threadCipher[0]).init(2, secretKey, (IvParameterSpec) threadCipher[2]);
        byte[] hexStream2Binary = encodedStrings[n3].getBytes("ISO-8859-1");
        decodedStrings[n3] = decodeUtf8(((Cipher) threadCipher[0]).doFinal(hexStream2Binary));
      }
      // Once a slot is filled, later calls return the cached text without using n2.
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
