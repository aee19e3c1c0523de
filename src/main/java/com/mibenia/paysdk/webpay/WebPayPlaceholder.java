/*
 * Declares an empty package-private class whose constructor does nothing.
 */
package com.mibenia.paysdk.webpay;

/**
 * 占位
 */
class WebPayPlaceholder {

	WebPayPlaceholder() {

	}
}
