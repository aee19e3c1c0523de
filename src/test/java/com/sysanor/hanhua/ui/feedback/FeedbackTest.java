/*
 * Submits feedback from FeedbackActivity to an ApiServer started for each test, with the signed-in
 * user and the message field filled in setUp. The success case checks the toast, that the screen
 * closes and the stored record. The failure case stops the server before submitting and checks
 * that the progress dialog opened by the click is dismissed once the error toast appears, with the
 * screen left open.
 */
package com.sysanor.hanhua.ui.feedback;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 28: feedback is sent; a failed send says so and leaves no progress dialog. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private ApiServer server;
    private ApiServer.User me;
    private Activity screen;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        me = server.addUser("13800000040", "secret1");
        // Signing in before the screen is built gives the submission a user id, which the server
        // record must carry.
        AppRobot.signIn(me);
        screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        root = screen.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.vMsg)).setText("  地图加载太慢  ");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedbackIsSent() {
        click(root, "提交");
        assertTrue(idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());
        // Exactly one record shows the click sent a single request.
        assertEquals(1, server.feedback.size());
        assertEquals(me.id, server.feedback.get(0).userId);
        assertEquals("地图加载太慢", server.feedback.get(0).feedbackContent);
    }

    @Test
    public void failedSendHidesTheProgressDialog() {
        // With the server stopped the request fails, which drives the error path.
        server.stop();
        click(root, "提交");
        // The progress dialog is already showing right after the click, before the failed request
        // has come back.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(idleUntil(() -> "请求失败,稍后请重试".equals(ShadowToast.getTextOfLatestToast())));
        // The same latest dialog must be closed once the failure toast has been shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }
}
