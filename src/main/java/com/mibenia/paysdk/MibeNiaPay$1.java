/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.mibenia.paysdk;

class MibeNiaPay$1 {
}
