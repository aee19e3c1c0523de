/*
 * Opens a private chat the way a circle's member list does: PersonalInfoActivity is started
 * through Navigator for a user and circle, and its "发起聊天" button yields the chat intent. The test
 * resolves that intent to ConversationActivity, builds it, checks its title and sends a line of
 * text through the IM client. Every started activity is caught with AppRobot.nextStarted and built
 * from that intent.
 */
package com.sysanor.hanhua.ui.conversation;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.ui.personalinfo.PersonalInfoActivity;
import com.sysanor.hanhua.utils.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

/** Job 14: a private chat opened from a user's personal info (as a circle's member map opens it), titled with their name; sent text shows. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chatFromPersonalInfo() {
        ApiServer.User me = server.addUser("13800000010", "secret1");
        me.userNickname = "小明";
        ApiServer.User friend = server.addUser("13800000011", "secret1");
        friend.userNickname = "小红";
        // signInWithIm, not plain signIn, because the message sent at the end goes through the IM
        // client.
        AppRobot.signInWithIm(me);

        // This GroupInfo is never added to the server; it only fills the circle argument
        // gotoPersonalInfo takes.
        GroupInfo circle = new GroupInfo();
        circle.id = "g1";
        circle.name = "东城区";
        Navigator.gotoPersonalInfo(RuntimeEnvironment.getApplication(), friend.id, circle);
        // Navigator starts from the application context, so the started intent is taken from
        // AppRobot rather than from an activity's shadow.
        Intent info = AppRobot.nextStarted();
        View profile = Robolectric.buildActivity(PersonalInfoActivity.class, info).setup().get().getWindow().getDecorView();
        assertTrue(idleUntil(() -> findByText(profile, "小红") != null));
        click(profile, "发起聊天");

        Intent chat = AppRobot.nextStarted();
        // The chat intent is resolved through the package manager, which confirms
        // ConversationActivity is the activity registered to receive it.
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(chat, 0).activityInfo.name);
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // The title comes from the friend's nickname as the server returns it.
        assertEquals("小红", activity.getSupportActionBar().getTitle());
        View root = activity.getWindow().getDecorView();
        ((EditText) AppRobot.find(root, v -> v instanceof EditText)).setText("你好");
        click(root, "发送");
        // A sent message shows with the sender's nickname before the text, joined by ": ".
        assertTrue(idleUntil(() -> findByText(root, "小明: 你好") != null));
    }
}
