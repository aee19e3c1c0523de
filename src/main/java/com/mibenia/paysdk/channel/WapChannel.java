/*
 * Opens MibeNiaActivity over the manager's activity with the HTML from cashRequest; pay returns
 * false when that field is empty, and parseResult builds no result.
 */
package com.mibenia.paysdk.channel;

import static com.mibenia.paysdk.common.Preconditions.isCharEmpty;

import android.content.Intent;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.app.MibeNiaActivity;
import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.charge.ChargeExtraBean;

/**
 * Baidu WAP channel: shows the server-supplied HTML in MibeNiaActivity under the "bdwap_proxy"
 * mode.
 */
public class WapChannel extends BaseChannel implements PayChannel {

    @Override
    public boolean pay(ChargeExtraBean extra) {
        // An empty cashRequest leaves nothing to show; PaymentManager then reports code 5000.
        if (extra == null || isCharEmpty(extra.cashRequest)) {
            return false;
        }
        launchWap(extra.cashRequest);
        return true;
    }

    @Override
    public MibeNiaResult parseResult(String code, String memo) {
        return null;
    }


    private void launchWap(String html) {
        Intent intent = new Intent(manager.getActivity(), MibeNiaActivity.class);
        // MibeNiaActivity picks its behaviour from the "activity_proxy" extra.
        intent.putExtra("activity_proxy", "bdwap_proxy");
        intent.putExtra("html", html);
        // The activity is started for a result with MibeNia.REQUESTCODE, so the outcome returns to
        // the manager's activity through onActivityResult, not through sendResult.
        manager.getActivity().startActivityForResult(intent, MibeNia.REQUESTCODE);
    }

}
