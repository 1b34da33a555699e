/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding and Base64 text, using a key and IV
 * derived from KeyConstant.ACCESS_TOKEN. The constructor must succeed before encrypt or decrypt
 * can work. Both methods return null on any failure instead of throwing.
 */
package com.elrolia.basic.utils;

import com.elrolia.basic.constants.KeyConstant;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class YILANAes {

    private SecretKeySpec keySpec;

    private IvParameterSpec ivSpec;

    public YILANAes() {
        try {
            // The whole byte array becomes the AES key, so its length must be one AES accepts, and
            // its first 16 bytes are also used as the IV. getBytes() uses the default charset.
            byte[] bytes = KeyConstant.ACCESS_TOKEN.getBytes();
            byte[] dst = new byte[16];
            // If there are fewer than 16 bytes, this throws and the exception is caught, leaving
            // both specs null, so every later encrypt or decrypt returns null.
            System.arraycopy(bytes, 0, dst, 0, 16);
            keySpec = new SecretKeySpec(bytes, "AES");
            ivSpec = new IvParameterSpec(dst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String base64Encode(byte[] bytes) {
        return new Base64().encodeToString(bytes);
    }

    public static byte[] base64Decode(String base64Code) {
        return new Base64().decode(base64Code);
    }

    public String encrypt(String cleartext) {

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // Plaintext is encoded as UTF-8 before encryption. The same key and IV are used on
            // every call.
            byte[] encryptedData = cipher.doFinal(cleartext.getBytes("UTF-8"));
            return base64Encode(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String decrypt(String encrypted) {

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            // Bad Base64, a wrong key or broken padding all fall through to the catch block and
            // produce null.
            byte[] decodeData = base64Decode(encrypted);
            byte[] originalData = cipher.doFinal(decodeData);
            return new String(originalData, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
