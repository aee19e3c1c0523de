/*
 * Chooses a signer from the settings: a non-empty MD5 key comes first, then a non-empty RSA key or
 * MODEL_SIGNED selects RSA, and otherwise the system-property MD5 signer is used. Null settings
 * throw a RuntimeException.
 */
package com.mibenia.paysdk.encryption;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.bean.PaySDKSettingBean;
import com.mibenia.paysdk.common.Preconditions;

public class SignerFactory {
    public static Signer create(PaySDKSettingBean bean){
        if (bean == null){
            throw new RuntimeException("sdk setting is null");
        }
        if (!Preconditions.isCharEmpty(bean.privateMD5Key)){
            return new Md5Signer(bean);
        }
        if(!Preconditions.isCharEmpty(bean.privateRSAKey) || bean.model == MibeNia.MODEL_SIGNED){
            return new RsaSigner(bean);
        }
        return new DefaultSigner();
    }
}
