package com.mibenia.paysdk.encryption;

import org.json.JSONObject;

public class DefaultSigner implements Signer {
    public DefaultSigner(){}

    @Override
    public String sign(JSONObject json) {
        String messageBody = SignUtils.buildSignString(SignUtils.toSignMap(json));
        try {
            String sig = Md5Utils.sign(messageBody, "YOUR_DEFAULT_MD5_KEY");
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
            ret = signature.equalsIgnoreCase(Md5Utils.sign(data,"YOUR_DEFAULT_MD5_KEY"));
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
