// Stand-in for the Base64 codec of the renamed commons-codec copy the app imports
// (org.apache.commons.codec1): unchunked encoding, and decoding that skips characters outside the alphabet.
package org.apache.commons.codec1.binary;

public class Base64 {

    public String encodeToString(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] encodeBase64(byte[] bytes) {
        return java.util.Base64.getEncoder().encode(bytes);
    }

    public byte[] decode(String base64) {
        return java.util.Base64.getMimeDecoder().decode(base64);
    }
}
