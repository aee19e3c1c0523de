/*
 * Builds ChargePresenter from four providers: the activity, ChargeApi, UserStorage and UserApi.
 * Each get() call reads every provider and constructs a new presenter, passing the values in
 * constructor order. create only wraps the constructor. The null checks are Java asserts, so they
 * take effect only when assertions are enabled.
 */
package com.sysanor.hanhua.ui.charge;

import com.sysanor.hanhua.api.charge.ChargeApi;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargePresenter_Factory implements Factory<ChargePresenter> {
    private final Provider<BaseActivity> activityProvider;
    private final Provider<ChargeApi> chargeApiProvider;
    private final Provider<UserStorage> userStorageProvider;
    private final Provider<UserApi> userApiProvider;

    public ChargePresenter_Factory(Provider<BaseActivity> activityProvider, Provider<ChargeApi> chargeApiProvider, Provider<UserStorage> userStorageProvider, Provider<UserApi> userApiProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert chargeApiProvider != null;
        this.chargeApiProvider = chargeApiProvider;
        assert userStorageProvider != null;
        this.userStorageProvider = userStorageProvider;
        assert userApiProvider != null;
        this.userApiProvider = userApiProvider;
    }

    /**
     * Returns a fresh presenter on every call; whether its dependencies are shared depends on each
     * provider.
     */
    public ChargePresenter get() {
        return new ChargePresenter(this.activityProvider.get(), this.chargeApiProvider.get(), this.userStorageProvider.get(), this.userApiProvider.get());
    }

    public static Factory<ChargePresenter> create(Provider<BaseActivity> activityProvider, Provider<ChargeApi> chargeApiProvider, Provider<UserStorage> userStorageProvider, Provider<UserApi> userApiProvider) {
        return new ChargePresenter_Factory(activityProvider, chargeApiProvider, userStorageProvider, userApiProvider);
    }
}
