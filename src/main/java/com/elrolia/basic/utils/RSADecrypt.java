/*
 * Decrypts a whole file block by block. The Base64 public key is turned into an X.509 RSA key, the
 * block size comes from that key's modulus, and each block read from the input is decrypted on its
 * own and written to the output in order.
 */
package com.elrolia.basic.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Opens files the server encrypted with its private key: RSA/ECB/PKCS1Padding blocks of the key's
 * size, decrypted with the public key.
 */
public final class RSADecrypt {
    private RSADecrypt() {
    }

    public static void decryptByPublicKey(File in, File out, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Each cipher block is as long as the modulus in bytes: a 1024-bit key gives 128-byte
        // blocks.
        int block = ((RSAPublicKey) key).getModulus().bitLength() / 8;
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(in);
            output = new FileOutputStream(out);
            byte[] buffer = new byte[block];
            int len;
            // readBlock waits for a full buffer unless the stream ends, so a short read from the
            // file cannot split a block in two; the loop stops when it returns 0.
            while ((len = readBlock(input, buffer)) > 0) {
                // doFinal per block, because each block was padded and encrypted separately; a
                // final short block is passed with its real length.
                output.write(cipher.doFinal(buffer, 0, len));
            }
        } finally {
            // Both streams are closed even when a block fails to decrypt, which leaves the output
            // file partly written.
            FileUtils.closeQuietly(input);
            FileUtils.closeQuietly(output);
        }
    }

    /**
     * Fills the buffer from the stream until it is full or the stream ends, and returns the number
     * of bytes read, 0 at end of stream.
     */
    private static int readBlock(InputStream in, byte[] buffer) throws java.io.IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n == -1) {
                break;
            }
            total += n;
        }
        return total;
    }
}
