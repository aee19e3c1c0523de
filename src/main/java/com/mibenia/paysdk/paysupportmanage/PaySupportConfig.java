/*
 * Empty package-private class that declares no fields or methods.
 */
package com.mibenia.paysdk.paysupportmanage;

class PaySupportConfig {
}
