package com.sysanor.hanhua.components.okhttp;

import okhttp3.OkHttpClient;

/**
 * Holds the plain OkHttpClient for requests made outside the Retrofit APIs.
 */
public class OkHttpHelper {
    private final OkHttpClient mOkHttpClient;

    /**
     * Keeps the client as given; the field is final and never replaced.
     */
    public OkHttpHelper(OkHttpClient okHttpClient) {
        this.mOkHttpClient = okHttpClient;
    }
}
