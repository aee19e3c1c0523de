package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng socialize's UMShareAPI (the Umeng share SDK is not served, and the WeChat, QQ and
 * Sina apps it signs in through are not on this device). No platform account is signed in, so a sign-in
 * is cancelled, as when the user backs out of the platform's screen; only a test's own call to
 * {@link #setSignedInProfile} signs a platform account in, whose profile a sign-in then returns.
 */
public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> PROFILES = new HashMap<>();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the account signed in on the platform's app; a null uid signs it out. */
    public static synchronized void setSignedInProfile(SHARE_MEDIA platform, String uid, String name, String gender, String iconurl) {
        if (uid == null) {
            PROFILES.remove(platform);
            return;
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        profile.put("name", name);
        profile.put("gender", gender);
        profile.put("iconurl", iconurl);
        PROFILES.put(platform, profile);
    }

    private static synchronized Map<String, String> profileOf(SHARE_MEDIA platform) {
        Map<String, String> profile = PROFILES.get(platform);
        return profile == null ? null : new HashMap<>(profile);
    }

    /** Authorises with the platform and answers, on the main thread, with its user's profile. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> profile = profileOf(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (profile == null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                }
            }
        });
    }

    /** The platform apps' results come back here on a device; none is started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
