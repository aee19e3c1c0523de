/*
 * Static checks that return their argument when it is valid and throw otherwise, so they can be
 * written inline in assignments.
 */
package com.mibenia.paysdk.common;

/**
 * Argument checks used by the builders and the pay flow.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        // A null message becomes the text "null" through String.valueOf.
        return checkNotNull(reference, null);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static String checkParamLength(String param, int maxLength) {
        // A minimum of 0 means only the maximum length limits the value.
        return checkParamLength(param, maxLength, 0);
    }

    /**
     * A null param passes; the builders check emptiness themselves.
     */
    public static String checkParamLength(String param, int maxLength, int minLength) {
        // Both bounds are inclusive: with 1..32, a 33-character value throws and a 32-character
        // one passes.
        if (param != null && (param.length() > maxLength || param.length() < minLength)) {
            throw new IllegalArgumentException("********** MibeNia: length of " + param
                    + " must be " + minLength + ".." + maxLength + " **********");
        }
        return param;
    }

    public static double checkAmount(double amount, Object errorMessage) {
        if (!isUsableAmount(amount)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return amount;
    }

    public static boolean isUsableAmount(double amount) {
        // Anything below 0.01 fails, including zero and negatives; NaN fails too because every
        // comparison with NaN is false.
        return amount >= 0.01;
    }

    public static boolean isCharEmpty(String s) {
        // Whitespace-only text counts as not empty.
        return s == null || s.length() == 0;
    }
}
