/*
 * Covers LoginActivity against an ApiServer, with a new login screen built in setUp for each test.
 * Phone login checks an empty account, a wrong password that stores no user, then success storing
 * the account's uid. Third-party login uses the UMShareAPI WEIXIN profile: none set means a
 * cancel, a set profile creates a server user keyed by its id. Changing the server address saves a
 * new base URL, kills the process and schedules a relaunch of SplashActivity; the last test
 * toggles password visibility and clears the account field. tearDown resets the WEIXIN profile
 * because it would otherwise carry into the next test.
 */
package com.sysanor.hanhua.ui.login;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static com.sysanor.hanhua.AppRobot.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvafen.common.utils.PreferencesUtils;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.main.MainActivity;
import com.sysanor.hanhua.ui.splash.SplashActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Jobs 2-5 on the login screen: log in, third-party log in, change the server address, password and account fields. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApiServer server;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        root = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        UMShareAPI.setSignedInProfile(SHARE_MEDIA.WEIXIN, null, null, null, null);
        server.stop();
    }

    private EditText field(int id) {
        return (EditText) root.findViewById(id);
    }

    /**
     * The uid is read back from UserStorage, which is where a successful login saves the user.
     */
    private String storedUid() {
        return new UserStorage(RuntimeEnvironment.getApplication()).getUid();
    }

    @Test
    public void logInWithPhoneAndPassword() {
        click(root, "登录");
        // With an empty account field no request is sent and the toast asks for a phone or id.
        assertEquals("请输入手机号或ID", ShadowToast.getTextOfLatestToast());

        ApiServer.User account = server.addUser("13800000002", "right1");
        field(R.id.vAccount).setText("13800000002");
        field(R.id.vPassword).setText("wrong1");
        click(root, "登录");
        assertTrue(idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A failed login must leave no user stored.
        assertNull(new UserStorage(RuntimeEnvironment.getApplication()).getUser());

        field(R.id.vPassword).setText("right1");
        click(root, "登录");
        // opened is polled because the login request completes asynchronously.
        assertTrue(idleUntil(() -> opened(MainActivity.class)));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(account.id, storedUid());
    }

    @Test
    public void logInWithWeChat() {
        click(root, "微信");
        // With no profile set the third-party login reports "取消" and signs nobody in.
        assertTrue(idleUntil(() -> "取消".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(new UserStorage(RuntimeEnvironment.getApplication()).getUser());

        UMShareAPI.setSignedInProfile(SHARE_MEDIA.WEIXIN, "wx-1", "微信用户", "男", "");
        click(root, "微信");
        assertTrue(idleUntil(() -> opened(MainActivity.class)));
        // The server keys the new user by the profile's id, stored as outId, and the stored uid
        // points at that user.
        assertEquals("wx-1", server.users.get(storedUid()).outId);
    }

    @Test
    public void changeServerAddressRestartsTheApp() {
        click(root, "切换IP");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("请输入Ip", ShadowToast.getTextOfLatestToast());

        click(root, "切换IP");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.input)).setText("127.0.0.1");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("http://127.0.0.1:3000/api/", PreferencesUtils.get(app, "pref_debug_domain", ""));
        // The app kills its own process so the new address takes effect on the next start.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The relaunch is an alarm whose pending intent targets SplashActivity, which restarts the
        // app once the process is gone.
        Intent relaunch = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
    }

    @Test
    public void showPasswordAndClearAccount() {
        field(R.id.vPassword).setText("abc123");
        assertTrue(field(R.id.vPassword).getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each "显示" click toggles between hidden and shown password text.
        click(root, "显示");
        assertTrue(field(R.id.vPassword).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(root, "显示");
        assertTrue(field(R.id.vPassword).getTransformationMethod() instanceof PasswordTransformationMethod);

        field(R.id.vAccount).setText("13800000003");
        // "清除" empties the account field.
        click(root, "清除");
        assertEquals("", field(R.id.vAccount).getText().toString());
    }
}
