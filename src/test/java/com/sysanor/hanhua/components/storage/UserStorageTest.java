package com.sysanor.hanhua.components.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.sysanor.hanhua.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The splash screen checks the login with a new UserStorage, apart from the injected one.
 */
@RunWith(RobolectricTestRunner.class)
// The rule needs no app start (SDK set-up, component), so a plain Application hosts it.
@Config(application = Application.class)
public class UserStorageTest {

    @Test
    public void savedUserIsSeenByAFreshInstanceUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        UserStorage storage = new UserStorage(context);
        assertEquals("", new UserStorage(context).getUid());

        User user = new User();
        user.id = "u1";
        user.moneyValue = 100;
        storage.saveUser(user);
        // A gift deducts coins on the cached user and saves it back.
        storage.getUser().moneyValue -= 30;
        storage.saveUser(storage.getUser());
        assertSame(storage.getUser(), storage.getUser());

        UserStorage fresh = new UserStorage(context);
        assertEquals("u1", fresh.getUid());
        assertEquals(70, fresh.getUser().moneyValue, 0);

        storage.clearUserInfo();
        assertEquals("", new UserStorage(context).getUid());
        assertNull(new UserStorage(context).getUser());
    }
}
