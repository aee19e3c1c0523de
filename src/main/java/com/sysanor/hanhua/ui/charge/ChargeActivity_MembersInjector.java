/*
 * Fills ChargeActivity's two injected fields, mUserStorage and chargePresenter, from providers
 * given at construction. injectMembers sets both fields in one call, while the static helpers each
 * set a single field. A null target is rejected with an exception.
 */
package com.sysanor.hanhua.ui.charge;

import com.sysanor.hanhua.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeActivity_MembersInjector implements MembersInjector<ChargeActivity> {
    private final Provider<ChargePresenter> chargePresenterProvider;
    private final Provider<UserStorage> mUserStorageProvider;

    public ChargeActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<ChargePresenter> chargePresenterProvider) {
        // The assert checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, at get().
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
        assert chargePresenterProvider != null;
        this.chargePresenterProvider = chargePresenterProvider;
    }

    public static MembersInjector<ChargeActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<ChargePresenter> chargePresenterProvider) {
        return new ChargeActivity_MembersInjector(mUserStorageProvider, chargePresenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ChargeActivity chargeActivity) {
        if (chargeActivity != null) {
            // Each call pulls from the providers again; whether that yields a new instance depends
            // on the provider.
            chargeActivity.mUserStorage = this.mUserStorageProvider.get();
            chargeActivity.chargePresenter = this.chargePresenterProvider.get();
            return;
        }
        // Reached only for a null activity.
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Sets only mUserStorage and leaves chargePresenter untouched.
     */
    public static void injectMUserStorage(ChargeActivity chargeActivity, Provider<UserStorage> mUserStorageProvider) {
        chargeActivity.mUserStorage = mUserStorageProvider.get();
    }

    public static void injectChargePresenter(ChargeActivity chargeActivity, Provider<ChargePresenter> chargePresenterProvider) {
        chargeActivity.chargePresenter = chargePresenterProvider.get();
    }
}
