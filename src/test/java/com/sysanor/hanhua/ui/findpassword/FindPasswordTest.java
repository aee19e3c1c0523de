/*
 * Exercises password recovery on FindPasswordActivity against an ApiServer holding one account.
 * The success path asks the server for a code, reads the issued code back from the server, saves a
 * new password, checks the stored hash, then logs in with it on a fresh login screen. The checks
 * path walks the form's validation in order (phone for the code request, then phone, password
 * length, empty code) before a wrong code rejected by the server. fill must run before each click,
 * since every click reads the three fields as they stand.
 */
package com.sysanor.hanhua.ui.findpassword;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixvafen.common.utils.SecurityUtils;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.login.LoginActivity;
import com.sysanor.hanhua.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 9: set a new password with a code sent to the phone; the new password then logs in. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    private ApiServer server;
    private ApiServer.User account;
    /**
     * Kept as the concrete type so fill can reach its findPasswordBinding fields.
     */
    private FindPasswordActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        account = server.addUser("13900000021", "old123");
        activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fill(String phone, String code, String password) {
        activity.findPasswordBinding.etPhone.setText(phone);
        activity.findPasswordBinding.etCode.setText(code);
        activity.findPasswordBinding.etPassword.setText(password);
    }

    private void sendCode(String phone) {
        // Only the phone is needed to request a code, so the other fields are left blank.
        fill(phone, "", "");
        click(root, "获取验证码");
        assertTrue(idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void newPasswordIsSetAndLogsIn() {
        sendCode("13900000021");
        // regCode hands back the code the server issued for that number, so the test can type the
        // right one.
        fill("13900000021", server.regCode("13900000021"), "new456");
        click(root, "修改密码");
        // Finishing the screen marks a successful change; the toast is checked after the wait.
        assertTrue(idleUntil(activity::isFinishing));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the password as a lower-case MD5 hex string, so the expected value is
        // built the same way.
        assertEquals(SecurityUtils.md5("new456").toLowerCase(), account.password);

        // A fresh login screen with the new password shows the change took effect on the server.
        View login = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
        ((EditText) login.findViewById(R.id.vAccount)).setText("13900000021");
        ((EditText) login.findViewById(R.id.vPassword)).setText("new456");
        click(login, "登录");
        // Polled because the login request is asynchronous; nextStarted can return null before
        // MainActivity is started.
        assertTrue(idleUntil(() -> {
            Intent next = AppRobot.nextStarted();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        }));
    }

    @Test
    public void phonePasswordAndCodeChecks() {
        // Seven digits is not a valid phone number, so no code request is sent.
        fill("1390000", "", "");
        click(root, "获取验证码");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        fill("1390000", "1234", "new456");
        click(root, "修改密码");
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // "new45" has five characters, one short of the six the form needs.
        fill("13900000021", "1234", "new45");
        click(root, "修改密码");
        assertEquals("密码至少设置6位", ShadowToast.getTextOfLatestToast());
        fill("13900000021", "", "new456");
        click(root, "修改密码");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        sendCode("13900000021");
        // A code of "0" passes the form's empty check but the server rejects it.
        fill("13900000021", "0", "new456");
        click(root, "修改密码");
        assertTrue(idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        // The rejected code leaves the stored hash on the old password.
        assertEquals(SecurityUtils.md5("old123").toLowerCase(), account.password);
    }
}
