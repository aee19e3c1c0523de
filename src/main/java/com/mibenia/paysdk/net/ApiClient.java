package com.mibenia.paysdk.net;

/**
 * Posts to the pay server. Its base address is the system property "mibenia.pay.server"
 * (default http://127.0.0.1:3001/).
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * @return the reply, or "" when the call fails
     */
    public String post(String path, String json) {
        // The property is read on every call. The path is appended with no separator, and the
        // default base already ends with '/'.
        return HttpsClient.postJson(System.getProperty("mibenia.pay.server", "http://127.0.0.1:3001/") + path, json);
    }
}
