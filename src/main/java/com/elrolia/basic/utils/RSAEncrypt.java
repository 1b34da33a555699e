package com.elrolia.basic.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts request bodies for the app's server: RSA/ECB/PKCS1Padding with the server's public
 * key, in 117-byte blocks, the joined cipher text in Base64. The key is the one of the stand-in
 * server of this build (it guards no real service).
 */
public final class RSAEncrypt {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaNBfc1MKu8PebVjVp3eghIZHQRPW9IliObcwssWa5w5wHqSpQq3ucgakcyErTnkxyE2F4Xi+n4Mix8cB8l5Jpqu3yirWgznzKeLpzDzb2Pfjv2BUjTJR0yZZNPg0yf03bJ6KeumhKNDvQh436rtHN48nJL94YcCIeDKLE7uAbUwIDAQAB";
    /**
     * PKCS1Padding takes 11 bytes of each block, so plain text per block is at most the modulus
     * size minus 11; 117 is that limit for a 1024-bit modulus.
     */
    private static final int BLOCK = 117;

    private RSAEncrypt() {
    }

    public static String encryption(String text) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // UTF-8 fixes the byte count, and with it the block split, on every device.
            byte[] data = text.getBytes(Charset.forName("UTF-8"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // E.g. 250 bytes go out as 117 + 117 + 16, three cipher blocks of the modulus size
            // joined before Base64.
            for (int offset = 0; offset < data.length; offset += BLOCK) {
                out.write(cipher.doFinal(data, offset, Math.min(BLOCK, data.length - offset)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("RSAEncrypt", String.valueOf(e.getMessage()));
            return text;
        }
    }
}
