package com.sysanor.hanhua.ui.accountconfig;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static com.sysanor.hanhua.AppRobot.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixvafen.common.utils.SecurityUtils;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.findpassword.FindPasswordActivity;
import com.sysanor.hanhua.ui.login.LoginActivity;
import com.sysanor.hanhua.ui.main.MainActivity;

import io.rong.imkit.RongIM;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 23: account settings of a logged-in user: change password, forgot password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountConfigTest {
    private ApiServer server;
    private ApiServer.User account;
    private Activity login;
    private AccoutConfigActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // The server keeps the lowercase MD5 of this password in account.password, as the
        // assertion in changePasswordFieldChecks shows.
        account = server.addUser("13900000031", "old123");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.vAccount)).setText("13900000031");
        ((EditText) login.findViewById(R.id.vPassword)).setText("old123");
        click(login.getWindow().getDecorView(), "登录");
        // Two effects of the login are awaited in turn: the request for MainActivity, then an IM
        // connection for this account's id. The log-out test later expects that connection to be
        // dropped.
        assertTrue(idleUntil(() -> opened(MainActivity.class)));
        assertTrue(idleUntil(() -> account.id.equals(RongIM.getInstance().getCurrentUserId())));
        // Built directly rather than from a started intent; the login activity is kept so the
        // log-out test can check that it finishes too.
        activity = Robolectric.buildActivity(AccoutConfigActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        RongIM.getInstance().disconnect();
        server.stop();
    }

    private String storedPassword() {
        // Read afresh on each call, so it reflects whatever the app saved last.
        return new UserStorage(RuntimeEnvironment.getApplication()).getUser().password;
    }

    /** Fills the change-password dialog (its buttons work once shown) and taps 确定; returns the dialog. */
    private Dialog confirm(String old, String newPassword, String again) {
        // Idling lets the dialog opened by the preceding click be shown, so getLatestDialog
        // returns it. A rejected input leaves the same dialog open, so later calls fill it again.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.vOriPassword)).setText(old);
        ((EditText) dialog.findViewById(R.id.vNewPassword)).setText(newPassword);
        ((EditText) dialog.findViewById(R.id.vNewPassword2)).setText(again);
        dialog.findViewById(R.id.vConfirm).performClick();
        return dialog;
    }

    @Test
    public void changePasswordInTheDialog() {
        click(root, "修改密码");
        Dialog dialog = confirm("old123", "new456", "new456");
        assertTrue(idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(dialog.isShowing());
        // The server now holds the lowercase MD5 of new456.
        assertEquals(SecurityUtils.md5("new456").toLowerCase(), account.password);
        assertTrue(SecurityUtils.md5("new456").equalsIgnoreCase(storedPassword()));
    }

    @Test
    public void changePasswordFieldChecks() {
        click(root, "修改密码");
        // Each rejected input is followed by a toast that is read without idling, so these checks
        // happen before any request is awaited. This includes the wrong old password; afterwards
        // the server still holds the hash of old123.
        confirm("", "new456", "new456");
        assertEquals("原始密码不能为空", ShadowToast.getTextOfLatestToast());
        confirm("old123", "", "");
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        confirm("old123", "new456", "new457");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        confirm("old124", "new456", "new456");
        assertEquals("原始密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(SecurityUtils.md5("old123").toLowerCase(), account.password);

        // The old password still matches locally, so the request is sent, but the server's hash no
        // longer matches and the change is refused. The dialog stays open and local storage keeps
        // the hash of old123.
        account.password = SecurityUtils.md5("changed elsewhere");
        Dialog dialog = confirm("old123", "new456", "new456");
        assertTrue(idleUntil(() -> "请求失败,稍后请重试".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());
        assertTrue(SecurityUtils.md5("old123").equalsIgnoreCase(storedPassword()));
    }

    @Test
    public void forgotPasswordOpensFindPassword() {
        click(root, "忘记密码");
        assertTrue(opened(FindPasswordActivity.class));
    }

    @Test
    public void logOutClearsEverythingAndOpensLogin() throws Exception {
        // A file placed in the cache directory shows whether log-out empties it.
        File cached = new File(activity.getCacheDir(), "picture.jpg");
        assertTrue(cached.createNewFile());

        click(root, "退出登录");
        assertTrue(opened(LoginActivity.class));
        assertNull(RongIM.getInstance().getCurrentUserId());
        assertFalse(cached.exists());
        assertNull(new UserStorage(RuntimeEnvironment.getApplication()).getUser());
        // Log-out finishes the login activity left from setUp as well as the settings screen
        // itself.
        assertTrue(login.isFinishing());
        assertTrue(activity.isFinishing());
    }
}
