package com.sysanor.hanhua.ui.register;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.ixvafen.common.utils.SecurityUtils;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.WebViewActivity;
import com.sysanor.hanhua.ui.registercomplete.RegisterCompleteActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Jobs 6 and 7: register with a code sent to the phone, and read the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private ApiServer server;
    private RegisterActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The decor view is the search root so AppRobot's text lookups reach every view in the
        // window.
        root = activity.getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fill(String phone, String code, String password) {
        activity.registerBinding.etPhone.setText(phone);
        activity.registerBinding.etCode.setText(code);
        activity.registerBinding.etPassword.setText(password);
    }

    /** Clicks the "注册" button (the toolbar shows the same word) and returns the complete-profile screen it opened, or fails. */
    private Intent registerOpensCompleteProfile() {
        activity.registerBinding.btnRegister.performClick();
        // A one-element array lets the polling lambda, which can only capture effectively final
        // locals, hand the started intent back out.
        Intent[] next = new Intent[1];
        // The intent is fetched inside the condition so polling stops at the first started
        // activity; the next line then requires it to be RegisterCompleteActivity.
        assertTrue(idleUntil(() -> (next[0] = AppRobot.nextStarted()) != null));
        assertEquals(RegisterCompleteActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void sendCodeThenRegisterOpensCompleteProfile() {
        fill("13900000001", "", "");
        click(root, "获取验证码");
        assertTrue(idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // After a successful send, the button label becomes a countdown from 60s and the original
        // "get code" label is gone.
        assertNotNull(AppRobot.findByText(root, "60s后重新获取"));
        assertNull(AppRobot.findByText(root, "获取验证码"));

        fill("13900000001", server.regCode("13900000001"), "secret1");
        Intent next = registerOpensCompleteProfile();
        ApiServer.User account = server.userByPhone("13900000001");
        // The server keeps the lowercase hex MD5 of the password, not the plain text.
        assertEquals(SecurityUtils.md5("secret1").toLowerCase(), account.password);
        assertEquals(account.id, next.getStringExtra("id"));
        assertEquals("13900000001", next.getStringExtra("phone"));
        // The new account's id is both passed to the next screen as the extra "id" and saved
        // locally as the uid.
        assertEquals(account.id, new UserStorage(RuntimeEnvironment.getApplication()).getUid());

        // Advances the main looper by 61 seconds, one past the 60-second countdown, after which
        // the button shows "获取验证码" again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNotNull(AppRobot.findByText(root, "获取验证码"));
    }

    @Test
    public void phoneCodeAndPasswordChecks() {
        // A 7-digit number fails the phone check both when a code is requested and on register,
        // with slightly different messages. Because these toasts are read at once without
        // idleUntil, the checks must run synchronously on click.
        fill("1390000", "", "");
        click(root, "获取验证码");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        fill("1390000", "1234", "secret1");
        activity.registerBinding.btnRegister.performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // Each fill is valid in the fields checked earlier, so one check fails at a time, in this
        // order: phone, then password length (5 characters are refused, 6 are needed), then an
        // empty code.
        fill("13900000002", "1234", "12345");
        activity.registerBinding.btnRegister.performClick();
        assertEquals("密码至少设置6位", ShadowToast.getTextOfLatestToast());
        fill("13900000002", "", "secret1");
        activity.registerBinding.btnRegister.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(root, "获取验证码");
        // Waits until the server has recorded a real code, so the wrong code "0" below is judged
        // against it.
        assertTrue(idleUntil(() -> server.regCode("13900000002") != null));
        fill("13900000002", "0", "secret1");
        activity.registerBinding.btnRegister.performClick();
        assertTrue(idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A refused code leaves no account on the server.
        assertNull(server.userByPhone("13900000002"));
    }

    @Test
    public void registeredPhoneCompletesProfileUntilItHasAnId() {
        ApiServer.User account = server.addUser("13900000003", "secret1");
        // Puts the code straight into the server's table instead of requesting one through the
        // screen.
        server.regCodes.put("13900000003", "4321");
        fill("13900000003", "4321", "secret1");
        // An existing account without a userId still passes through to profile completion, and the
        // screen receives that account's existing id.
        assertEquals(account.id, registerOpensCompleteProfile().getStringExtra("id"));

        // Once the account has a userId, the same phone is refused with "该手机号已注册" and no screen is
        // started.
        account.userId = "39000";
        activity.registerBinding.btnRegister.performClick();
        assertTrue(idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(AppRobot.nextStarted());
    }

    @Test
    public void userAgreementOpensInWebView() {
        click(root, "注册即表示同意《用户协议》");
        Intent next = AppRobot.nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity agreement = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("用户协议", agreement.getSupportActionBar().getTitle());
        // The agreement HTML travels in the "data" extra, and the WebView must be loaded with
        // exactly that string through loadDataWithBaseURL.
        assertTrue(next.getStringExtra("data").contains("<h3>用户协议与隐私说明</h3>"));
        assertEquals(next.getStringExtra("data"), shadowOf((WebView) AppRobot.find(agreement.getWindow().getDecorView(), v -> v instanceof WebView)).getLastLoadDataWithBaseURL().data);
    }
}
