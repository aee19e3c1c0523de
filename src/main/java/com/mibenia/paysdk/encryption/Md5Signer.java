/*
 * Same flow as the system-property MD5 signer, but the key comes from settings.privateMD5Key, read
 * on each call. sign stores the digest of the canonical string under sign_info and returns the
 * JSON text; verify recomputes over the given string and compares case-insensitively.
 */
package com.mibenia.paysdk.encryption;

import com.mibenia.paysdk.bean.PaySDKSettingBean;

import org.json.JSONObject;

public class Md5Signer implements Signer {
    private PaySDKSettingBean settings;
    public Md5Signer(PaySDKSettingBean setting){
        this.settings = setting;
    }

    @Override
    public String sign(JSONObject json) {
        String messageBody = SignUtils.buildSignString(SignUtils.toSignMap(json));
        try {
            //生成MD5数字串
            String md5String = Md5Utils.sign(messageBody,settings.privateMD5Key);
            json.put("sign_info", md5String);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public boolean verify(String data, String signature) {
        boolean ret = false;
        try {
            // A null signature or an exception from Md5Utils is caught and yields false.
            ret = signature.equalsIgnoreCase(Md5Utils.sign(data,settings.privateMD5Key));
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
