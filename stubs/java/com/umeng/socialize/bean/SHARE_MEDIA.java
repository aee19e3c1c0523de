package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng socialize's platform enum (the Umeng share SDK is not served): the platforms the
 * app signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
