package com.sysanor.hanhua.utils;

/**
 * App-wide constants.
 */
public class ConstantUtils {
    /**
     * Base of the API, ending in "/". MyApplication replaces it with the preference
     * "pref_debug_domain" when that is set, before any API class reads it.
     */
    public static String DOMAIN_URL = "http://127.0.0.1:3000/api/";
}
