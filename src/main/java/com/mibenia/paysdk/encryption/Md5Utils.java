package com.mibenia.paysdk.encryption;

import java.security.MessageDigest;

public class Md5Utils {

    /**
     * MD5 of the text followed by the key, as lower-case hex.
     */
    public static String sign(String text, String key) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // The key is appended, not prepended, and the text is UTF-8 encoded. Any other signer must
        // use the same order and charset.
        byte[] digest = md5.digest((text + key).getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // The & 0xff drops the sign and %02x keeps leading zeros, so the result is always 32
            // characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
