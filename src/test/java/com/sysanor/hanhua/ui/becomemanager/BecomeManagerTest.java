/*
 * Drives the bid screen for a circle's manager seat against the local ApiServer and checks both
 * the screen's feedback and the server's records. setUp creates a signed-in user with 500 coins
 * and a circle whose seat costs 50 and is held by another user. openBid navigates through
 * Navigator, builds the activity from the intent it started and waits for the current manager's
 * nickname; bid types an amount and taps the bid button. One test keeps the circle's chat room
 * open to see it pick up the new manager, and the other runs through the refused bids.
 */
package com.sysanor.hanhua.ui.becomemanager;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.charge.ChargeActivity;
import com.sysanor.hanhua.ui.circleconversation.CircleConversationActivity;
import com.sysanor.hanhua.utils.Navigator;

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

/** Job 27: bid for a circle's manager seat. */
@RunWith(RobolectricTestRunner.class)
public class BecomeManagerTest {
    /**
     * Each test starts its own server in setUp and stops it in tearDown, so no users or groups
     * carry over between tests.
     */
    private ApiServer server;
    private ApiServer.User me;
    private ApiServer.Group group;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        me = server.addUser("13800000030", "secret1");
        // 500 coins are enough for the bid of 100 and too few for the bid of 600, which is what
        // separates the two outcomes below.
        me.moneyValue = 500;
        ApiServer.User manager = server.addUser("13800000031", "secret1");
        manager.userNickname = "小李";
        group = new ApiServer.Group();
        group.id = "g1";
        group.name = "东城区";
        group.moneyCost = 50;
        // Another user holds the seat at first, so a changed manager can be told apart from the
        // starting one.
        group.managerId = manager.id;
        server.groups.put(group.id, group);
        AppRobot.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View openBid() {
        Navigator.gotoBecomeManager(RuntimeEnvironment.getApplication(), group.id);
        // The activity is built from the intent Navigator recorded, so it receives the group id
        // the way the app passes it.
        screen = Robolectric.buildActivity(BecomeManagerActivity.class, AppRobot.nextStarted()).setup().get();
        View root = screen.getWindow().getDecorView();
        // The manager's nickname appears only once the group's info has come back from the server,
        // so later checks see a loaded screen.
        assertTrue(idleUntil(() -> findByText(root, "小李") != null));
        return root;
    }

    private void bid(View root, String coins) {
        ((EditText) root.findViewById(R.id.et_group_coin)).setText(coins);
        click(root, "攻城");
    }

    @Test
    public void bidMakesMeManagerAndTheChatRoomLearnsIt() {
        // The chat room is opened first and kept alive, so the last assertion shows that a room
        // already open learns about the new manager.
        Intent room = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.sysanor.hanhua/conversation/chatroom?targetId=g1&title="));
        CircleConversationActivity chatRoom = Robolectric.buildActivity(CircleConversationActivity.class, room).setup().get();
        assertTrue(idleUntil(() -> chatRoom.getCurrentGroupInfo() != null));

        View root = openBid();
        // The seat's current cost of 50 is shown, while the input hint asks for at least 60.0.
        assertTrue(findByText(root, "50.0") != null);
        assertEquals("至少需要60.0金币", ((EditText) root.findViewById(R.id.et_group_coin)).getHint().toString());
        bid(root, "100");
        assertTrue(idleUntil(() -> "攻城成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());
        assertEquals(me.id, group.managerId);
        // 500 coins less the bid of 100 leave 400.
        assertEquals(400, me.moneyValue, 0);
        assertTrue(idleUntil(() -> me.id.equals(chatRoom.getCurrentGroupInfo().manager.id)));
    }

    @Test
    public void emptyLowAndUnaffordableBidsAreRefused() {
        View root = openBid();
        bid(root, "");
        assertEquals("请输入您的攻城币", ShadowToast.getTextOfLatestToast());
        bid(root, "59");
        assertEquals("至少需要60.0金币", ShadowToast.getTextOfLatestToast());
        // 60.5 is above the minimum but is still refused, with a different message from the
        // too-low case.
        bid(root, "60.5");
        assertEquals("请输入正确的攻城币", ShadowToast.getTextOfLatestToast());

        // 600 passes the input checks but is more than the 500 coins, so a dialog offering to
        // charge appears instead of the bid going through.
        bid(root, "600");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("金币不足提示", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(ChargeActivity.class.getName(), AppRobot.nextStarted().getComponent().getClassName());
        // After all the refused bids, the seat and the balance are unchanged.
        assertNotEquals(me.id, group.managerId);
        assertEquals(500, me.moneyValue, 0);
    }
}
