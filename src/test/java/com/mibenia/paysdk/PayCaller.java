/*
 * Plays the merchant app in Robolectric tests. start initialises the SDK and brings this activity
 * up, order fills a builder with a fixed order, and openPayScreen turns the SDK's start-for-result
 * into a running MibeNiaActivity. resultOf then feeds that screen's result back through
 * onActivityResult. openPayScreen must run before resultOf, because it records the request code
 * that resultOf replays.
 */
package com.mibenia.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mibenia.paysdk.app.MibeNiaActivity;
import com.mibenia.paysdk.bean.MibeNiaResult;
import com.mibenia.paysdk.encryption.Md5Signer;
import com.mibenia.paysdk.bean.PaySDKSettingBean;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

/** The merchant's screen that calls the pay SDK and receives its result. */
public class PayCaller extends Activity {

    /**
     * This holds the request code of the start taken by openPayScreen, which resultOf hands back
     * to onActivityResult.
     */
    private int pendingRequest;
    int requestCode;
    int resultCode;
    Intent data;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    static PayCaller start() {
        MibeNia.getInstance().init(RuntimeEnvironment.getApplication());
        // setup drives the activity through create, start and resume, so it can start other
        // screens straight away.
        return Robolectric.buildActivity(PayCaller.class).setup().get();
    }

    static MibeNiaPay.Builder order(PayCaller caller, String orderNo) {
        return new MibeNiaPay.Builder(caller).orderID(orderNo).amount(1.5).subject("150金币")
                .phone("13800000000").body("交易详情").notifyUrl("http://127.0.0.1:3000/api/charge/notify");
    }

    /** The SDK screen the caller opened for request 4017, as the system would start it. */
    MibeNiaActivity openPayScreen() {
        // The SDK may start its screen only after queued work runs, so the main looper is run
        // until a start is recorded.
        idle(() -> shadowOf(this).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(this).getNextStartedActivityForResult();
        pendingRequest = started.requestCode;
        // Popping it here keeps later reads of started activities from returning this start again.
        shadowOf(this).getNextStartedActivity(); // the same start, in the list of all starts
        return Robolectric.buildActivity(MibeNiaActivity.class, started.intent).setup().get();
    }

    /** Waits for the SDK screen to finish, hands its result back, and returns it. */
    MibeNiaResult resultOf(MibeNiaActivity payScreen, String key) {
        idle(payScreen::isFinishing);
        // The pay screen's result code and intent are delivered as the system would;
        // onActivityResult above stores them for the checks below.
        shadowOf(this).callOnActivityResult(pendingRequest, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        assertEquals(MibeNia.REQUESTCODE, requestCode);
        assertEquals(MibeNia.RESULTCODE, resultCode);
        return data.getParcelableExtra(key);
    }

    /** The merchant's server signing an order with its MD5 key. */
    static String merchantSign(String unsigned, String md5Key) throws Exception {
        PaySDKSettingBean merchant = new PaySDKSettingBean();
        merchant.privateMD5Key = md5Key;
        return new Md5Signer(merchant).sign(new JSONObject(unsigned));
    }

    static void idle(BooleanSupplier done) {
        // There are at most 500 rounds of running queued main-looper work and sleeping 20 ms,
        // about ten seconds of sleep in all; the sleep lets worker threads progress between
        // rounds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        // The search is depth-first with the root checked first. The first match in child order
        // wins, and null comes back when the tree has no match.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
