package com.sysanor.hanhua.ui.privateconfig;

import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.suke.widget.SwitchButton;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/** Job 25: privacy switches show the stored config and each one saves when toggled. */
@RunWith(RobolectricTestRunner.class)
public class PrivateConfigTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SwitchButton switchOf(Activity screen, int id) {
        return (SwitchButton) screen.findViewById(id);
    }

    private static void toggle(SwitchButton button) {
        // Taps the centre of the switch instead of calling setChecked, so the change comes through
        // the widget's own touch handling, as a user's tap would.
        AppRobot.tap(button, button.getWidth() / 2f, button.getHeight() / 2f);
    }

    @Test
    public void eachSwitchIsSavedAndSeenOnReload() {
        ApiServer.User me = server.addUser("13800000010", "secret1");
        // Only this key is stored, yet the first assertion expects the other two switches checked,
        // so the screen must show a key that is absent from the config as on.
        me.config.put("allowAddFriends", "0");
        AppRobot.signIn(me);

        Activity screen = Robolectric.buildActivity(PrivateConfigActivity.class).setup().get();
        SwitchButton showPhone = switchOf(screen, R.id.switch_show_phone);
        SwitchButton allowFriends = switchOf(screen, R.id.switch_allow_add_friend);
        SwitchButton changeCircle = switchOf(screen, R.id.switch_change_circle);
        // Polled with idleUntil rather than asserted once, because the switches are only expected
        // to settle after queued work has run.
        assertTrue(idleUntil(() -> showPhone.isChecked() && !allowFriends.isChecked() && changeCircle.isChecked()));

        toggle(showPhone);
        // Settings are saved as the strings "0" and "1": turning showPhone off stores "0", and
        // turning allowAddFriends on stores "1".
        assertTrue(idleUntil(() -> "0".equals(me.config.get("showPhone"))));
        toggle(allowFriends);
        assertTrue(idleUntil(() -> "1".equals(me.config.get("allowAddFriends"))));
        toggle(changeCircle);
        // The circle switch is saved under the key autoSwitchGroup, not under a name matching its
        // view id.
        assertTrue(idleUntil(() -> "0".equals(me.config.get("autoSwitchGroup"))));

        // A separate activity instance shows that the switches are loaded afresh, not carried over
        // from the first screen's state.
        Activity reopened = Robolectric.buildActivity(PrivateConfigActivity.class).setup().get();
        assertTrue(idleUntil(() -> !switchOf(reopened, R.id.switch_show_phone).isChecked()
                && switchOf(reopened, R.id.switch_allow_add_friend).isChecked()
                && !switchOf(reopened, R.id.switch_change_circle).isChecked()));
    }
}
