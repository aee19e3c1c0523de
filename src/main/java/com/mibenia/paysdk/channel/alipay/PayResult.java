/*
 * Splits the raw string on semicolons and keeps the braced text of the parts starting with
 * resultStatus and memo. Other parts are ignored, and a null string leaves both getters returning
 * null.
 */
package com.mibenia.paysdk.channel.alipay;

/**
 * Reads the status and memo of Alipay's result string "resultStatus={..};memo={..};result={..}".
 */
public class PayResult {

    private String resultStatus;
    private String memo;

    public PayResult(String raw) {
        if (raw == null) {
            return;
        }
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("memo")) {
                memo = valueOf(part);
            }
        }
    }

    private static String valueOf(String part) {
        int start = part.indexOf('{');
        int end = part.lastIndexOf('}');
        // Takes the text between the first { and the last }, so memo={a}b} gives a}b. A part
        // without both braces, such as memo={x left over after splitting memo={x;y}, gives "".
        return start < 0 || end < start ? "" : part.substring(start + 1, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
