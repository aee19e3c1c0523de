package com.mibenia.paysdk.config;

/**
 * wxAppId is mutable and static, and WeChatChannel overwrites it on every request.
 */
public class Constants {

    /**
     * WeChat app id of the payment in progress, kept for the WeChat callback page.
     */
    public static String wxAppId;
}
