package com.mibenia.paysdk.channel;

/**
 * Holds no members and is not referenced by the code shown.
 */
class EmptyStubB {
}
