/*
 * Signs a JSON object with MD5, using a key read from a system property when each instance is
 * created. sign builds the canonical string through SignUtils, stores the digest under sign_info
 * and returns the JSON text; verify recomputes the digest over the given string and compares
 * case-insensitively.
 */
package com.mibenia.paysdk.encryption;

import org.json.JSONObject;

public class DefaultSigner implements Signer {
    /** The MD5 key shared with the pay server: system property "mibenia.pay.md5key" (default YOUR_DEFAULT_MD5_KEY). */
    private final String md5Key = System.getProperty("mibenia.pay.md5key", "YOUR_DEFAULT_MD5_KEY");

    public DefaultSigner(){}

    @Override
    public String sign(JSONObject json) {
        String messageBody = SignUtils.buildSignString(SignUtils.toSignMap(json));
        try {
            String sig = Md5Utils.sign(messageBody, md5Key);
            // This changes the caller's object; if signing throws, the JSON is returned without a
            // new sign_info.
            json.put("sign_info", sig);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public boolean verify(String data, String signature) {
        boolean ret = false;
        try {
            ret = signature.equalsIgnoreCase(Md5Utils.sign(data,md5Key));
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
