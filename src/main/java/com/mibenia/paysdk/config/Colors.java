package com.mibenia.paysdk.config;

/**
 * Colours of the SDK's code-built views.
 */
public class Colors {

    /**
     * These are ARGB ints with full alpha, as setTextColor and setBackgroundColor take them.
     */
    public static final int BACKGROUND = 0xFFF5F5F5;
    public static final int BORDER_GRAY = 0xFFCCCCCC;
    public static final int TEXT = 0xFF333333;
    public static final int ACCENT = 0xFF1E88E5;
}
