/*
 * Init callback that BaiduChannel hands to the wallet; it keeps the channel, and onComplete takes
 * no action on the init outcome.
 */
package com.mibenia.paysdk.channel;

import com.baidu.android.pay.InitCallBack;

class BaiduInitListener implements InitCallBack {
	
	final BaiduChannel channel;

    BaiduInitListener(BaiduChannel channel) {
		this.channel = channel;
    }

	@Override
	public void onComplete(boolean result) {

	}

}
