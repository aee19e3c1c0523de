/*
 * Logging entry points whose bodies are empty: each call returns at once and writes nothing,
 * whatever the arguments.
 */
package com.mibenia.paysdk.utils;

public class Logger {

	private static final boolean DEBUG = false;

	private static final String TAG = "MibeNia";

	
	public static void info(String message) {
	}

	public static void info(Class clazz, String message) {

	}

	public static void debug(String message) {
	
	}

	public static void debug(Class clazz, String message) {
	
	}
}
