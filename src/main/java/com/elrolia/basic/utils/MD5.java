/*
 * Computes the MD5 digest of a string or byte array as 32 lowercase hex characters, logging the
 * failure and returning null if hashing fails.
 */
package com.elrolia.basic.utils;

import com.umeng.socialize.utils.SLog;

import java.security.MessageDigest;

public class MD5 {
  private static final char[] hexDigits = "0123456789abcdef".toCharArray();

  public static String hexdigest(String text) {
    String str = null;
    try {
      // getBytes uses the platform default charset, so the result depends on that charset for
      // non-ASCII text.
      str = hexdigest(text.getBytes());
    } catch (Exception e) {
      SLog.error(e);
    }

    return str;
  }

  public static String hexdigest(byte[] bytes) {
    String str = null;
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(bytes);
      byte[] digestBytes = digest.digest();
      char[] hexChars = new char[32];
      byte charIndex = 0;
      for (byte index = 0; index < 16; index++) {
        byte b = digestBytes[index];
        // The shift promotes the signed byte to int and the 0xF mask keeps only its high nibble,
        // so byte 0xAB writes 'a' and then 'b'.
        hexChars[(charIndex++)] = hexDigits[(b >>> 4 & 0xF)];
        hexChars[(charIndex++)] = hexDigits[(b & 0xF)];
      }
      str = new String(hexChars);
    } catch (Exception e) {
      SLog.error(e);
    }
    return str;
  }


  public static void main(String[] args) {
    System.out.println(MD5.hexdigest("c"));
  }
}
