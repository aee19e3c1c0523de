/*
 * RSA helpers that load Base64 keys, run a PKCS#1 v1.5 cipher over data in fixed-size blocks, and
 * build or check hex signatures made by RSA-encrypting a SHA-1 digest. signWithPrivateKey hashes
 * with Sha1Utils, encrypts with the private key and hex-encodes through HexUtils, and
 * verifyWithPublicKey reverses that and compares hex digests. Each call loads its key and creates
 * its own Cipher, so the class keeps no state between calls.
 */
package com.mibenia.paysdk.encryption;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RsaUtils {
    /**
     * PKCS#1 v1.5 padding takes 11 bytes, so 117 input bytes and 128-byte cipher blocks match a
     * 1024-bit (128-byte) modulus.
     */
    private static final int ENCRYPT_BLOCK_SIZE = 117;
    private static final int DECRYPT_BLOCK_SIZE = 128;

    public RsaUtils() {
    }

    /**
     * Reads data in blocksize chunks and runs a separate doFinal on each, concatenating the
     * outputs; the last chunk is copied to an exact-size array so stale buffer bytes are not
     * processed. For example, 250 bytes at 117 give chunks of 117, 117 and 16, producing three
     * cipher blocks.
     */
    private static ByteArrayOutputStream doFinalInBlocks(Cipher cipher, byte[] data, int blocksize) throws IllegalBlockSizeException, BadPaddingException, IOException {
        InputStream in = new ByteArrayInputStream(data);
        ByteArrayOutputStream resultOS = new ByteArrayOutputStream();
        byte[] buffer = new byte[blocksize];

        byte[] resultBA;
        for(int n = 0; (n = in.read(buffer)) != -1; resultOS.write(resultBA)) {
            if(buffer.length == n) {
                resultBA = cipher.doFinal(buffer);
            } else {
                byte[] bufferSizedRight = new byte[n];
                System.arraycopy(buffer, 0, bufferSizedRight, 0, n);
                resultBA = cipher.doFinal(bufferSizedRight);
            }
        }

        return resultOS;
    }

    private static PrivateKey loadPrivateKey(String pk) throws Exception {
        PKCS8EncodedKeySpec ks = new PKCS8EncodedKeySpec(Base64.decode(pk));
        return KeyFactory.getInstance("RSA").generatePrivate(ks);
    }

    private static PublicKey loadPublicKey(String pubk) throws Exception {
        X509EncodedKeySpec ks = new X509EncodedKeySpec(Base64.decode(pubk));
        return KeyFactory.getInstance("RSA").generatePublic(ks);
    }

    /**
     * A SHA-1 digest is 20 bytes, which fits in one block, so the result is a single RSA block in
     * uppercase hex (256 characters for a 128-byte key). The digest is also printed to standard
     * output.
     */
    public static String signWithPrivateKey(String info,String privateKey) throws Exception{
        byte[] rd = Sha1Utils.digest(info.getBytes("UTF-8"));
        System.out.println("SHA1:"+HexUtils.bytesToHexUpper(rd));
        //encrypt with private key
        return HexUtils.bytesToHexUpper(encryptByPrivateKey(rd, privateKey));
    }

    /**
     * Encrypts the SHA-1 digest of info, not info itself.
     */
    public static String encryptWithPublicKey(String info,String publicKey) throws Exception{
        byte[] rd = Sha1Utils.digest(info.getBytes("UTF-8"));
        System.out.println("SHA1:"+HexUtils.bytesToHexUpper(rd));
        //encrypt with public key
        return HexUtils.bytesToHexUpper(encryptByPublicKey(rd,publicKey));
    }

    /**
     * The signature must be even-length hex, or hexStringToBytes throws. If the decrypted hex is
     * longer than the 40-character digest hex, only its trailing 40 characters are compared,
     * ignoring case.
     */
    public static boolean verifyWithPublicKey(String info,String signature,String publicKey)throws Exception{
        //verify signature
        String sha1Info = Sha1Utils.digestHex(info.getBytes("UTF-8"));
        String decInfo = HexUtils.bytesToHexUpper(decryptByPublicKey(HexUtils.hexStringToBytes(signature),publicKey));
        if(decInfo.length() > sha1Info.length()){
            decInfo = decInfo.substring(decInfo.length() - sha1Info.length());
        }
        return sha1Info.equalsIgnoreCase(decInfo);
    }

    /**
     * Performs the same check as verifyWithPublicKey, but decrypts with a private key.
     */
    public static boolean verifyWithPrivateKey(String info,String signature,String privateKey)throws Exception{
        //verify signature
        String sha1Info = Sha1Utils.digestHex(info.getBytes("UTF-8"));
        String decInfo = HexUtils.bytesToHexUpper(decryptByPrivateKey(HexUtils.hexStringToBytes(signature),privateKey));
        if(decInfo.length() > sha1Info.length()){
            decInfo = decInfo.substring(decInfo.length() - sha1Info.length());
        }
        return sha1Info.equalsIgnoreCase(decInfo);
    }

    public static byte[] decryptByPrivateKey(byte[] data, String key) throws Exception {
        PrivateKey privateK = loadPrivateKey(key);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateK);
        return doFinalInBlocks(cipher, data, DECRYPT_BLOCK_SIZE).toByteArray();
    }

    public static byte[] decryptByPublicKey(byte[] data, String key) throws Exception {
        PublicKey publicK = loadPublicKey(key);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicK);
        return doFinalInBlocks(cipher, data, DECRYPT_BLOCK_SIZE).toByteArray();
    }

    public static byte[] encryptByPrivateKey(byte[] data, String key) throws Exception {
        PrivateKey privateK = loadPrivateKey(key);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateK);
        return doFinalInBlocks(cipher, data, ENCRYPT_BLOCK_SIZE).toByteArray();
    }

    public static byte[] encryptByPublicKey(byte[] data, String key) throws Exception {
        PublicKey publicK = loadPublicKey(key);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        return doFinalInBlocks(cipher, data, ENCRYPT_BLOCK_SIZE).toByteArray();
    }
}
