/*
 * Converts an amount to whole cents as text, rounding to nearest: 0.125 gives 13.
 */
package com.mibenia.paysdk.utils;

public class NumberUtils {
	
	public static String toCents(double value) {
		return String.valueOf(Math.round(value * 100));
	}
}
