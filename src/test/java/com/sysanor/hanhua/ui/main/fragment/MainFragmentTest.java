/*
 * Covers the current-circle tab of MainActivity, opened as the launcher does with a location extra
 * in 东城区. A user with no circle is put into the circle for that district, with a prompt whose
 * negative button opens its chat room; the test also checks the circle name, "全部圈子" and the
 * conversation list. A user whose circle is elsewhere gets a switch offer, whose negative button
 * moves them to the 东城区 circle. After the manual-change preference is set, no new prompt appears.
 */
package com.sysanor.hanhua.ui.main.fragment;

import static com.sysanor.hanhua.AppRobot.awaitStarted;
import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvafen.common.utils.PreferencesUtils;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.bean.LocationInfo;
import com.sysanor.hanhua.ui.main.MainActivity;
import com.sysanor.hanhua.ui.mygroup.MyGroupActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;

/** Job 10, the current-circle tab: the circle of the location, the switch prompt, chat room, all circles, conversations. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private ApiServer server;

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

    /** Opens Main as the launcher does after a fix in Dongcheng. */
    private View openMain() {
        // The coordinates and district here are what the server uses to pick or create the 东城区
        // circle.
        LocationInfo here = new LocationInfo();
        here.latitude = 39.91;
        here.longitude = 116.40;
        here.province = "北京市";
        here.city = "北京市";
        here.district = "东城区";
        here.street = "东长安街";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("location", here);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    private static MaterialDialog dialogTitled(String title) {
        // The latest dialog can change while the wait runs, so both its type and title are checked
        // on every poll; the title doubles as the failure message.
        assertTrue(title, idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && title.contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText())));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static Uri openedConversation() {
        return awaitStarted().getData();
    }

    @Test
    public void userWithoutCircleJoinsTheOneWhereTheyAre() {
        // me starts with no current circle, which is what leads to the join prompt.
        ApiServer.User me = server.addUser("13800000010", "secret1");
        ApiServer.User li = server.addUser("13800000011", "secret1");
        li.userNickname = "小李";
        AppRobot.signInWithIm(li);
        // li sends me a message first, so me's conversation list has a row once me signs in.
        RongIM.getInstance().sendMessage(Message.obtain(me.id, Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("在吗")), null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Throwing turns a failed send into a test failure.
                throw new AssertionError(errorCode);
            }
        });
        // Signing in as me replaces li as the signed-in user for the rest of the test.
        AppRobot.signInWithIm(me);

        View root = openMain();
        MaterialDialog joined = dialogTitled("进入圈子提醒");
        // The server has set the circle me was put into as their current group.
        ApiServer.Group circle = server.groups.get(me.currentGroupId);
        assertEquals("东城区", circle.country);
        // The location from the intent has been sent to the server with me's profile.
        assertEquals(116.40, me.longitude, 1e-9);
        assertNotNull(findByText(root, "位置：北京市北京市东城区"));

        // The join prompt's negative button opens the new circle's chat room.
        joined.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(circle.id, openedConversation().getQueryParameter("targetId"));

        click(root, "东城区");
        Uri room = openedConversation();
        assertEquals("/conversation/chatroom", room.getPath());
        assertEquals(circle.id, room.getQueryParameter("targetId"));
        assertEquals("东城区", room.getQueryParameter("title"));

        click(root, "全部圈子");
        assertEquals("type_all", awaitStarted(MyGroupActivity.class).getStringExtra("type"));

        // A conversation row shows the sender's nickname and the last message on two lines.
        View row = findByText(root, "小李\n在吗");
        ListView conversations = (ListView) row.getParent();
        // The row's list and position are looked up so the click goes through the ListView's item
        // listener.
        conversations.performItemClick(row, conversations.getPositionForView(row), 0);
        Uri chat = openedConversation();
        assertEquals("/conversation/private", chat.getPath());
        assertEquals(li.id, chat.getQueryParameter("targetId"));
    }

    @Test
    public void circleElsewhereOffersTheSwitchUnlessChosenByHand() {
        ApiServer.User me = server.addUser("13800000012", "secret1");
        // A circle in another district, so me's location does not match their current circle.
        ApiServer.Group chaoyang = server.addGroup("北京市", "北京市", "朝阳区");
        me.currentGroupId = chaoyang.id;
        AppRobot.signInWithIm(me);

        View root = openMain();
        MaterialDialog offer = dialogTitled("切换圈子提醒");
        assertNotNull(findByText(root, "朝阳区"));
        // The location is still reported while the offer is open, but the circle does not change
        // until the offer is answered.
        assertTrue(idleUntil(() -> me.located));
        assertEquals(chaoyang.id, me.currentGroupId);

        // The negative button takes the switch: the server moves me to the 东城区 circle and its room
        // opens.
        offer.getActionButton(DialogAction.NEGATIVE).performClick();
        Uri room = openedConversation();
        ApiServer.Group dongcheng = server.groups.get(me.currentGroupId);
        assertEquals("东城区", dongcheng.country);
        assertEquals(dongcheng.id, room.getQueryParameter("targetId"));
        assertTrue(idleUntil(() -> findByText(root, "东城区") != null));

        // With the manual-change flag set and the old circle restored, opening Main again must not
        // offer the switch.
        PreferencesUtils.put(RuntimeEnvironment.getApplication(), "pref_is_manual_change_circle", true);
        me.currentGroupId = chaoyang.id;
        Dialog before = ShadowDialog.getLatestDialog();
        View again = openMain();
        assertTrue(idleUntil(() -> findByText(again, "朝阳区") != null));
        // The latest dialog is still the one from before, so no new prompt was shown.
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
