/*
 * Contract implemented by every signer that SignerFactory can return.
 */
package com.mibenia.paysdk.encryption;

import org.json.JSONObject;

public interface Signer {
    String sign(JSONObject json);

    boolean verify(String data,String signature);
}
