package com.mibenia.paysdk.channel;

/**
 * Holds no members.
 */
class EmptyStubB {
}
