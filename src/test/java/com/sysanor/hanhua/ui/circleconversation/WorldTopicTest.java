/*
 * Tests the world channel tab of the circle's chat room: loading history, the paid send confirmed
 * through a cost dialog, and the manager's one free send per day. openWorldChannel signs in, opens
 * the room through RongIM, switches tabs and waits for the circle's name; send types text and taps
 * send, and sendPaid also confirms the cost dialog. The room's ActivityController is kept in a
 * field, so a test can pause, stop and destroy it while a send is still waiting on the held server
 * lock. The free send depends on the day stored under FREE_SEND_DAY in preferences, which one test
 * sets and reads back.
 */
package com.sysanor.hanhua.ui.circleconversation;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvafen.common.utils.PreferencesUtils;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.components.storage.UserStorage;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import standin.ApiServer;

/** Job 19: the world channel: history pages, sending for 10 coins, the manager's free send of the day. */
@RunWith(RobolectricTestRunner.class)
public class WorldTopicTest {
    /**
     * Preference key holding the day, formatted yyyy-MM-dd, on which the free send was last used.
     */
    private static final String FREE_SEND_DAY = "pref_free_send_world_message_time";
    private ApiServer server;
    private ApiServer.Group circle;
    private ApiServer.User me;
    private ActivityController<CircleConversationActivity> room;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        circle = server.addGroup("北京市", "北京市", "东城区");
        me = server.addUser("13800000040", "secret1");
        me.userNickname = "小明";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the circle's chat room and its world channel tab. */
    private View openWorldChannel() {
        AppRobot.signIn(me);
        RongIM.getInstance().startChatRoomChat(RuntimeEnvironment.getApplication(), circle.id, true);
        Intent intent = AppRobot.nextStarted();
        room = Robolectric.buildActivity(CircleConversationActivity.class, intent).setup();
        View root = room.get().getWindow().getDecorView();
        click(root, "世界频道");
        // The circle's name showing in the tab means the circle info has loaded.
        assertTrue(idleUntil(() -> findByText(root, "东城区") != null));
        return root;
    }

    /** Types the text, taps send and confirms the cost. */
    private static void sendPaid(View root, String text) {
        // The cost dialog is the latest dialog shown after the send tap, and its positive action
        // confirms the send.
        send(root, text);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void sendingBeforeTheCircleHasLoaded() {
        me.moneyValue = 100;
        AppRobot.signIn(me);
        RongIM.getInstance().startChatRoomChat(RuntimeEnvironment.getApplication(), circle.id, true);
        Intent intent = AppRobot.nextStarted();
        // Holding the server's lock keeps the circle info from arriving, so the send is confirmed
        // on a screen that has not loaded it.
        synchronized (server) { // the circle's info has not come yet
            View root = Robolectric.buildActivity(CircleConversationActivity.class, intent).setup().get().getWindow().getDecorView();
            click(root, "世界频道");
            sendPaid(root, "大家好");
        }
        assertTrue(idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // The stored message still carries this circle's id.
        assertEquals(circle.id, server.worldMsgs.get(0).groupId);
    }

    @Test
    public void leavingWhileASendIsOnItsWayShowsNothing() {
        me.moneyValue = 100;
        View root = openWorldChannel();
        synchronized (server) { // the server answers once the user has left
            sendPaid(root, "大家好");
            // The activity is destroyed before the lock is released, so the send's answer arrives
            // after the screen is gone.
            room.pause().stop().destroy();
        }
        // No toast should appear, so idleUntil is expected to time out.
        assertFalse(idleUntil(() -> ShadowToast.shownToastCount() > 0));
    }

    /** Types the text and taps send. */
    private static void send(View root, String text) {
        ((EditText) root.findViewById(R.id.world_topic_message)).setText(text);
        root.findViewById(R.id.send).performClick();
    }

    @Test
    public void historyPagesAndAPaidSend() {
        ApiServer.User other = server.addUser("13800000041", "secret1");
        other.userNickname = "小红";
        // 25 messages from another user make a page of 20 plus an older page of 5.
        for (int i = 1; i <= 25; i++) {
            ApiServer.WorldMsg message = new ApiServer.WorldMsg();
            message.uId = other.id;
            message.channelContent = "世界" + i;
            message.pushTime = "2024-05-01 10:00:00";
            server.worldMsgs.add(message);
        }
        me.moneyValue = 100;
        View root = openWorldChannel();
        RecyclerView list = (RecyclerView) root.findViewById(R.id.world_topic_recycler);
        // The first load brings the newest 20 messages.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 20));
        // Pulling down brings the older page above.
        AppRobot.pullToRefresh((SwipeRefreshLayout) root.findViewById(R.id.world_topic_swiperefresh));
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 25));
        list.scrollToPosition(0);
        // After the older page is added, position 0 holds 世界1, the oldest message.
        assertTrue(idleUntil(() -> findByText(root, "世界1") != null));

        send(root, "");
        // Empty text is refused with a toast before any cost dialog appears.
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        send(root, "大家好");
        MaterialDialog cost = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("发送世界频道将消耗10金币，城主每天有一次免金币发送的机会", cost.getContentView().getText().toString());
        cost.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // The new message is the 26th on the server, at index 25 after the 25 history entries.
        assertEquals("大家好", server.worldMsgs.get(25).channelContent);
        // 100 coins less the 10 named in the cost dialog leave 90, both on the server and in the
        // stored user.
        assertEquals(90, me.moneyValue, 0);
        assertEquals(90, new UserStorage(RuntimeEnvironment.getApplication()).getUser().moneyValue, 0);
        // Position 25 is the newly sent message at the end of the list.
        list.scrollToPosition(25);
        assertTrue(idleUntil(() -> findByText(root, "大家好") != null));
    }

    @Test
    public void theManagerSendsFreeOnceADay() {
        // Making the user the circle's manager is what qualifies them for the free send.
        circle.managerId = me.id;
        // Storing yesterday's day (86400000 ms is one day) marks today's free send as not yet
        // used.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        PreferencesUtils.put(RuntimeEnvironment.getApplication(), FREE_SEND_DAY, yesterday);
        View root = openWorldChannel();

        send(root, "城主来了"); // no cost dialog to confirm
        assertTrue(idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // The free send needs no coins, so the manager's balance stays at 0.
        assertEquals(0, me.moneyValue, 0);
        // After the free send the stored day becomes today, which makes the next send a paid one.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                PreferencesUtils.get(RuntimeEnvironment.getApplication(), FREE_SEND_DAY, ""));

        // The second send of the day costs 10 coins, which the manager doesn't have.
        send(root, "再说一句");
        MaterialDialog cost = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示", cost.getTitleView().getText().toString());
        cost.getActionButton(DialogAction.POSITIVE).performClick();
        // The manager has no coins, so the confirmed paid send fails and the server keeps only the
        // free message.
        assertTrue(idleUntil(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.worldMsgs.size());
    }
}
