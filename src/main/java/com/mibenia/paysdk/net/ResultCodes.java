/*
 * Holds the success return code as a four-character string constant.
 */
package com.mibenia.paysdk.net;

public class ResultCodes {
    public static final String SUCCESS_CODE = "0000";
}
