/*
 * Turns a server-provided charge into an auto-submitting HTML form and opens it in the SDK's host
 * activity, which is started for a result. pay refuses a charge that lacks the merchant, the trade
 * number or the signature. buildForm writes each non-empty field as a hidden input, and the page's
 * onload handler submits the form by POST.
 */
package com.mibenia.paysdk.channel;

import static com.mibenia.paysdk.common.Preconditions.isCharEmpty;

import android.content.Intent;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.app.MibeNiaActivity;
import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.charge.ChargeExtraBean;

/**
 * JD channel: posts the server's order fields to JD's H5 cashier from a page shown in
 * MibeNiaActivity under the "jd_proxy" mode.
 */
public class JdChannel extends BaseChannel implements PayChannel {

    @Override
    public boolean pay(ChargeExtraBean extra) {
        // Returning false leaves the activity unopened; the other fields may be empty and are
        // simply left out of the form.
        if (extra == null || isCharEmpty(extra.merchant) || isCharEmpty(extra.tradeNum)
                || isCharEmpty(extra.sign)) {
            return false;
        }
        Intent intent = new Intent(manager.getActivity(), MibeNiaActivity.class);
        // The proxy extra selects which screen the host activity runs, and html carries the whole
        // page to show.
        intent.putExtra("activity_proxy", "jd_proxy");
        intent.putExtra("html", buildForm(extra));
        manager.getActivity().startActivityForResult(intent, MibeNia.REQUESTCODE);
        return true;
    }

    @Override
    public MibeNiaResult parseResult(String code, String memo) {
        return null;
    }

    private String buildForm(ChargeExtraBean e) {
        // Pairs of form name and value; this order sets the order of the inputs in the page.
        String[][] fields = {{"version", e.version}, {"merchant", e.merchant}, {"device", e.device},
                {"tradeNum", e.tradeNum}, {"tradeName", e.tradeName}, {"tradeDesc", e.tradeDesc},
                {"tradeTime", e.tradeTime}, {"amount", e.amount}, {"orderType", e.orderType},
                {"industryCategoryCode", e.industryCategoryCode}, {"currency", e.currency},
                {"note", e.note}, {"callbackUrl", e.callbackUrl}, {"notifyUrl", e.notifyUrl},
                {"ip", e.ip}, {"specCardNo", e.specCardNo}, {"specId", e.specId},
                {"specName", e.specName}, {"userType", e.userType}, {"userId", e.userId},
                {"expireTime", e.expireTime}, {"sign", e.sign}};
        StringBuilder html = new StringBuilder("<html><body onload=\"document.forms[0].submit()\">"
                + "<form method=\"post\" action=\"https://h5pay.jd.com/jdpay/saveOrder\">");
        for (String[] field : fields) {
            if (!isCharEmpty(field[1])) {
                // Escapes &, the double quote and < for the attribute value. & goes first so the
                // entities added after it are not escaped again; for example, a"b&c becomes
                // a&quot;b&amp;c.
                html.append("<input type=\"hidden\" name=\"").append(field[0]).append("\" value=\"")
                        .append(field[1].replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"))
                        .append("\"/>");
            }
        }
        return html.append("</form></body></html>").toString();
    }
}
