/*
 * Checks that MyApplication.onCreate reads the "pref_debug_domain" preference into the static
 * ConstantUtils.DOMAIN_URL. After each test the static is put back, so later tests in the same JVM
 * see the default address.
 */
package com.sysanor.hanhua;

import static org.junit.Assert.assertEquals;

import com.ixvafen.common.utils.PreferencesUtils;
import com.sysanor.hanhua.utils.ConstantUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login screen's "change IP" stores the API address and restarts the app; the restarted app
 * must use it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * Read when the class is initialised, before any test body has changed the static.
     */
    private static final String DEFAULT_DOMAIN = ConstantUtils.DOMAIN_URL;

    @After
    public void restoreDomain() {
        ConstantUtils.DOMAIN_URL = DEFAULT_DOMAIN;
    }

    @Test
    public void startTakesTheApiAddressFromThePreference() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        PreferencesUtils.put(app, "pref_debug_domain", "http://127.0.0.1:3999/api/");
        // Robolectric already ran onCreate once before the test, so it is called again by hand now
        // that the preference is stored.
        app.onCreate();
        assertEquals("http://127.0.0.1:3999/api/", ConstantUtils.DOMAIN_URL);
    }
}
