package com.mibenia.paysdk.channel;

/**
 * Holds no members.
 */
class EmptyStubA {
}
