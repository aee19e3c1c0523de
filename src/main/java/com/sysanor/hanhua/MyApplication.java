package com.sysanor.hanhua;

import android.app.Application;
import android.text.TextUtils;

import com.ixvafen.common.utils.PreferencesUtils;
import com.mibenia.paysdk.MibeNia;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.component.ApplicationComponent;
import com.sysanor.hanhua.di.component.DaggerApplicationComponent;
import com.sysanor.hanhua.di.module.ApplicationModule;
import com.sysanor.hanhua.rong.GiftMessage;
import com.sysanor.hanhua.utils.ConstantUtils;

import javax.inject.Inject;

import io.rong.imkit.RongIM;

import okhttp3.OkHttpClient;

/**
 * The application: builds the application component and gives access to itself.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static MyApplication sInstance;

    @Inject
    UserStorage mUserStorage;
    @Inject
    OkHttpClient mOkHttpClient;

    private ApplicationComponent mApplicationComponent;

    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run later in onCreate can use getInstance.
        sInstance = this;
        // The API address chosen on the login screen. Read before any *Api class copies
        // DOMAIN_URL into its baseUrl.
        String domain = (String) PreferencesUtils.get(this, "pref_debug_domain", "");
        if (!TextUtils.isEmpty(domain)) {
            ConstantUtils.DOMAIN_URL = domain;
        }
        // Built after DOMAIN_URL is set, so the APIs the component creates use the chosen address.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Fills mUserStorage and mOkHttpClient. The component must exist first.
        mApplicationComponent.inject(this);
        MibeNia.getInstance().init(this);
        RongIM.init(this);
        // Nothing else registers the app's own message type; receivers need it to decode gifts.
        RongIM.registerMessageType(GiftMessage.class);
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }
}
