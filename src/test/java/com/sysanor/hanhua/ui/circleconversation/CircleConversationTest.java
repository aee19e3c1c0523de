/*
 * Tests the circle's chat room screen and the gift flow inside it, against ApiServer and the
 * RongIM client. openRoom starts the chat room through RongIM, checks that the resulting intent
 * resolves to CircleConversationActivity and builds that activity from it. roomWithMembersMessage
 * sets up the gift tests: another member posts a message, then the current user signs in with a
 * chosen balance, opens the room, waits for that message and the gift option, and taps the message
 * to make its sender the recipient. The gift tests then vary what happens at send time: success, a
 * dropped IM connection, a server refusal and too few stored coins.
 */
package com.sysanor.hanhua.ui.circleconversation;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.MyApplication;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.charge.ChargeActivity;
import com.sysanor.hanhua.ui.circleinfo.CircleInfoActivity;
import com.sysanor.hanhua.ui.main.MainActivity;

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
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import standin.ApiServer;

/** Jobs 15-16: the circle's chat room (tabs, title, circle info) and sending a gift in it. */
@RunWith(RobolectricTestRunner.class)
public class CircleConversationTest {
    private ApiServer server;
    private ApiServer.Group circle;
    private ApiServer.User me;
    private ApiServer.User member;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // Each test gets a fresh circle and two users; signing in happens inside the tests,
        // because some need the member signed in first.
        circle = server.addGroup("北京市", "北京市", "东城区");
        me = server.addUser("13800000020", "secret1");
        me.userNickname = "小明";
        member = server.addUser("13800000021", "secret1");
        member.userNickname = "小红";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the circle's chat room as the current-circle card does. */
    private CircleConversationActivity openRoom() {
        RongIM.getInstance().startChatRoomChat(RuntimeEnvironment.getApplication(), circle.id, true);
        Intent room = AppRobot.nextStarted();
        // startChatRoomChat sends an intent that names no class, so resolving it through the
        // package manager checks that the app routes it to this activity.
        assertEquals(CircleConversationActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(room, 0).activityInfo.name);
        return Robolectric.buildActivity(CircleConversationActivity.class, room).setup().get();
    }

    @Test
    public void roomHasThreeTabsTheCircleNameAndOpensCircleInfo() {
        AppRobot.signInWithIm(me);
        CircleConversationActivity activity = openRoom();
        View root = activity.getWindow().getDecorView();
        // The title becomes the circle's name only after the circle info arrives, so the test
        // waits for it instead of reading it once.
        assertTrue(idleUntil(() -> "东城区".contentEquals(activity.getSupportActionBar().getTitle())));
        for (String tab : new String[]{"聊天", "世界频道", "留言板"}) {
            assertNotNull(tab, findByText(root, tab));
        }
        click(root, "群信息");
        Intent info = AppRobot.nextStarted();
        assertEquals(CircleInfoActivity.class.getName(), info.getComponent().getClassName());
        // The info screen receives the circle's id under the groupId extra.
        assertEquals(circle.id, info.getStringExtra("groupId"));
    }

    /** The member says something in the room from their phone; then I sign in and open the room, with these coins. */
    private View roomWithMembersMessage(double myCoins) {
        // The member must be signed in with IM for the message to go out under their identity; the
        // empty callback ignores the outcome because the room check below waits for the message
        // anyway.
        AppRobot.signInWithIm(member);
        RongIM.getInstance().sendMessage(Message.obtain(circle.id, Conversation.ConversationType.CHATROOM,
                TextMessage.obtain("大家好")), null, null, new IRongCallback.ISendMessageCallback() {
                    public void onAttached(Message message) {
                    }

                    public void onSuccess(Message message) {
                    }

                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
        // The balance is set on the server before the current user signs in, so the signed-in copy
        // stored on the device starts with the same value.
        me.moneyValue = myCoins;
        AppRobot.signInWithIm(me);
        View root = openRoom().getWindow().getDecorView();
        assertTrue(idleUntil(() -> latestMessageIs(root, "小红: 大家好") && findByText(root, "+1魅力值") != null));
        ListView list = (ListView) AppRobot.find(root, v -> v instanceof ListView);
        // Tapping the last row, which is the member's message, picks that member as the gift's
        // recipient, as the next check confirms.
        list.performItemClick(list.getChildAt(list.getChildCount() - 1), list.getCount() - 1, 0);
        assertNotNull(findByText(root, "送给：小红"));
        click(root, "+1魅力值");
        return root;
    }

    /** Scrolls the chat to its end, as the user would, and tells whether the last row shows this. */
    private static boolean latestMessageIs(View root, String text) {
        ListView list = (ListView) AppRobot.find(root, v -> v instanceof ListView);
        // Selecting the last position makes the list lay out its final row, so the last child
        // holds the newest message.
        list.setSelection(list.getCount() - 1);
        View last = list.getChildAt(list.getChildCount() - 1);
        return last != null && text.contentEquals(((TextView) last).getText());
    }

    @Test
    public void sendAGiftToAMember() {
        View root = roomWithMembersMessage(100);
        // The main screen's 我的 tab shows the stored balance; it is built here to watch that
        // balance follow the gift from 100 to 90.
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        click(main, "我的");
        assertTrue(idleUntil(() -> findByText(main, "100") != null));
        click(root, "送礼物");
        assertTrue(idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(idleUntil(() -> latestMessageIs(root, "小明: [HH:GiftMsg]")));
        // The one-charm gift costs 10 coins, so 100 becomes 90 on the server, and the member's
        // charm goes from 0 to 1.
        assertEquals(90, me.moneyValue, 0);
        assertEquals(1, member.attractiveValue);
        assertEquals(member.id, server.presents.get(0).toUserId);
        assertEquals("90", ((TextView) main.findViewById(R.id.mine_gold)).getText().toString());
    }

    @Test
    public void aSendTheImCannotDeliverIsToldAndItsCoinsAreGone() {
        View root = roomWithMembersMessage(100);
        // With IM down, the gift request still reaches the server: the coins are spent even though
        // the chat message cannot be sent.
        RongIM.getInstance().disconnect(); // the IM connection drops
        click(root, "送礼物");
        assertTrue(idleUntil(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(90, me.moneyValue, 0);
        UserStorage storage = MyApplication.getInstance().getApplicationComponent().getUserStorage();
        // The stored copy must match the server's balance even though the send was reported as
        // failed.
        assertEquals(90, storage.getUser().moneyValue, 0);
    }

    @Test
    public void leavingTheRoomBeforeItsGiftsComeShowsNoError() {
        AppRobot.signInWithIm(me);
        RongIM.getInstance().startChatRoomChat(RuntimeEnvironment.getApplication(), circle.id, true);
        Intent intent = AppRobot.nextStarted();
        // Holding the server's lock keeps its answer waiting until the activity has been
        // destroyed, so any callback lands on a finished screen.
        synchronized (server) { // the server answers once the user has left
            ActivityController<CircleConversationActivity> room = Robolectric.buildActivity(CircleConversationActivity.class, intent).setup();
            room.pause().stop().destroy();
        }
        // Here the expected outcome is idleUntil giving up, with no toast ever shown.
        assertFalse(idleUntil(() -> ShadowToast.shownToastCount() > 0));
    }

    @Test
    public void aServerRefusalShowsItsMessageAndTooFewCoinsOffersCharge() {
        View root = roomWithMembersMessage(100);
        // The client's own check passes on the stored 100, so the request reaches the server, and
        // the refusal comes from there.
        me.moneyValue = 5; // spent on another phone: the stored balance still says 100
        click(root, "送礼物");
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        MaterialDialog refusal = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("错误提示", refusal.getTitleView().getText().toString());
        assertEquals("金币不足，请先充值", refusal.getContentView().getText().toString());
        // A refused gift leaves no present record and posts no gift message in the room.
        assertTrue(server.presents.isEmpty());
        assertTrue(latestMessageIs(root, "小红: 大家好"));

        UserStorage storage = MyApplication.getInstance().getApplicationComponent().getUserStorage();
        // With the stored balance also at 5, the client shows its own low-coin dialog, whose
        // confirm button opens the charge screen.
        storage.getUser().moneyValue = 5;
        click(root, "送礼物");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("金币不足提示", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(ChargeActivity.class.getName(), AppRobot.nextStarted().getComponent().getClassName());
    }
}
