/*
 * Every channel takes the PaymentManager singleton when it is constructed, which gives subclasses
 * the manager's activity and sendResult.
 */
package com.mibenia.paysdk.channel;

public abstract class BaseChannel {

	protected PaymentManager manager;

	public BaseChannel() {
		manager = PaymentManager.getInstance();
	}

}
