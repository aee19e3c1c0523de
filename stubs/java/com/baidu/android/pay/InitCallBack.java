// Stand-in for the Baidu wallet SDK (not served): see com.baidu.wallet.api.BaiduWallet.
package com.baidu.android.pay;

public interface InitCallBack {

    void onComplete(boolean success);
}
