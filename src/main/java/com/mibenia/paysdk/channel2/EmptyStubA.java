package com.mibenia.paysdk.channel2;

/**
 * Holds no members and is not referenced by the code shown.
 */
class EmptyStubA {
}
