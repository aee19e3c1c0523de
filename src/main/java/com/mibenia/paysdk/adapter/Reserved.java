/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.mibenia.paysdk.adapter;

class Reserved {

}
