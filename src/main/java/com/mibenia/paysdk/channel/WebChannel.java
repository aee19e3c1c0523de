/*
 * Opens MibeNiaActivity with the URL from cashRequest and logs the URL first; pay returns false
 * when cashRequest is empty, and parseResult builds no result.
 */
package com.mibenia.paysdk.channel;

import static com.mibenia.paysdk.common.Preconditions.isCharEmpty;

import android.content.Intent;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.app.MibeNiaActivity;
import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.charge.ChargeExtraBean;
import com.mibenia.paysdk.utils.Logger;

/**
 * Web channel: opens the server-supplied URL in MibeNiaActivity under the "fq_proxy" mode.
 */
public class WebChannel extends BaseChannel implements PayChannel {

    @Override
    public boolean pay(ChargeExtraBean extra) {
        if (extra == null || isCharEmpty(extra.cashRequest)) {
            return false;
        }
        Logger.info(getClass(), "extra.cashRequest = " + extra.cashRequest);
        launchWeb(extra.cashRequest);
        return true;
    }

    @Override
    public MibeNiaResult parseResult(String code, String memo) {
        return null;
    }


    private void launchWeb(String url) {
        Intent intent = new Intent(manager.getActivity(), MibeNiaActivity.class);
        // The "activity_proxy" extra selects the mode, and "url" carries the address from the
        // charge.
        intent.putExtra("activity_proxy", "fq_proxy");
        intent.putExtra("url", url);
        // The activity is started for a result with MibeNia.REQUESTCODE, so the outcome reaches
        // the manager's activity through onActivityResult.
        manager.getActivity().startActivityForResult(intent, MibeNia.REQUESTCODE);
    }

}
