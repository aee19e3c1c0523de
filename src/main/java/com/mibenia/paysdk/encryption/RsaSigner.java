/*
 * Signs JSON with RSA: the canonical SignUtils string is SHA-1 hashed, encrypted with
 * settings.privateRSAKey, and stored as hex under sign_info before the JSON text is returned.
 * verify checks a given string against a hex signature, and any exception makes it return false.
 */
package com.mibenia.paysdk.encryption;

import com.mibenia.paysdk.bean.PaySDKSettingBean;

import org.json.JSONObject;

public class RsaSigner implements Signer{
    private PaySDKSettingBean settings;

    public RsaSigner(PaySDKSettingBean setting){
        this.settings = setting;
    }

    @Override
    public String sign(JSONObject json) {
        String messageBody = SignUtils.buildSignString(SignUtils.toSignMap(json));
        try {
            String sig = RsaUtils.signWithPrivateKey(messageBody, settings.privateRSAKey);
            json.put("sign_info", sig);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public boolean verify(String data, String signature) {
        // Verification ignores the settings and checks against this embedded key, which RsaUtils
        // Base64-decodes as an X.509 public key.
        String serverPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC8YcqjoN9TQ75LwxC0cO1ywbnqRXfvtGTsC9EFh0jtBDNp/jsOvWG0nNB9z3fY9ilRU7rs/AyQt+PTuDB+ZiF+Emq+UteNw5C1RPJpj20Cpkvyf/80C6NSZrWMZjvdo1zPKo0KRz0RvCnfBry6LZZ2hEgXr2n3nDld3liMoZIDhQIDAQAB";

        boolean ret = false;
        try {
            ret = RsaUtils.verifyWithPublicKey(data, signature,serverPublicKey);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
