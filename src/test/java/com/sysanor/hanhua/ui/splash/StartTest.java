/*
 * Tests the launcher SplashActivity, with start permissions and a location granted through
 * AppRobot in setUp. Without a stored user it opens Login. With one, it refreshes that user from
 * the server and opens Main. When the server does not know the stored id, it goes back to Login.
 * startAndWaitFor drains every started intent into started, keyed by class name, so a test can
 * check each screen that was opened, not only the last one.
 */
package com.sysanor.hanhua.ui.splash;

import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.login.LoginActivity;
import com.sysanor.hanhua.ui.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 1: the launcher goes to Login without a stored user, to Main with one, back to Login when it expired. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer server;
    /**
     * Intents keyed by target class name; a later intent for the same screen replaces the earlier
     * one.
     */
    private final Map<String, Intent> started = new HashMap<>();
    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        AppRobot.grantStartPermissions(AppRobot.BEIJING);
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
        server.stop();
    }

    /** Starts the launcher and returns the intent that opened the given screen. */
    private Intent startAndWaitFor(Class<?> screen) {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(idleUntil(() -> {
            // Drains every queued intent on each poll, so screens started together are all
            // recorded.
            for (Intent i; (i = AppRobot.nextStarted()) != null; ) {
                started.put(i.getComponent().getClassName(), i);
            }
            return started.containsKey(screen.getName());
        }));
        return started.get(screen.getName());
    }

    private void storeUser(String id) {
        User user = new User();
        user.id = id;
        new UserStorage(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @Test
    public void noStoredUserOpensLogin() {
        startAndWaitFor(LoginActivity.class);
        // A size of 1 shows that Login was the only screen started.
        assertEquals(1, started.size());
    }

    @Test
    public void withoutAFixAfterTheRetryNoStoredUserStillOpensLogin() {
        System.clearProperty("amap.location");
        startAndWaitFor(LoginActivity.class);
        assertEquals(1, started.size());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedUserIsRefreshedAndOpensMainAtItsLocation() {
        ApiServer.User account = server.addUser("13800000001", "secret1");
        account.userNickname = "老王";
        // Only the id is stored locally, while the nickname exists only on the server, so finding
        // it in storage later proves the launcher refreshed the user.
        storeUser(account.id);

        Intent main = startAndWaitFor(MainActivity.class);
        assertTrue(idleUntil(() -> "老王".equals(new UserStorage(RuntimeEnvironment.getApplication()).getUser().userNickname)));

        View root = Robolectric.buildActivity(MainActivity.class, main).setup().get().getWindow().getDecorView();
        assertTrue(idleUntil(() -> AppRobot.findByText(root, "东城区") != null));
        // The district shown on Main is also written on the server as the country of the account's
        // current group.
        assertEquals("东城区", server.groups.get(account.currentGroupId).country);
    }

    @Test
    public void expiredLoginTurnsBackToLogin() {
        storeUser("no-such-user");

        startAndWaitFor(LoginActivity.class);
        // Both Main and Login were started: the stored user leads to Main, and the failed refresh
        // turns back to Login with "登录失效请重新登录" and clears the stored user.
        assertTrue(started.containsKey(MainActivity.class.getName()));
        assertEquals("登录失效请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(new UserStorage(RuntimeEnvironment.getApplication()).getUser());
    }
}
