/*
 * Tests MyGroupActivity in its all-circles and my-circles modes against a local ApiServer. setUp
 * stores twelve circles in the order g1, g3 to g12, then g2, so 西城区 ends the list that needs a
 * second page. It also makes g1 both the user's only membership and current circle, then signs in.
 * open starts the screen through Navigator and builds the activity from the started intent.
 * switchTo taps a row and confirms the dialog that follows.
 */
package com.sysanor.hanhua.ui.mygroup;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.ui.main.MainActivity;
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

/** Job 29: my circles and all circles (paged); a tapped circle becomes the current one. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupTest {
    private ApiServer server;
    private ApiServer.User me;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        AppRobot.grantStartPermissions(AppRobot.BEIJING);
        me = server.addUser("13800000050", "secret1");
        group("g1", "东城区");
        // Ten fillers, g3 to g12, named 圈子3 to 圈子12; with g1 that makes eleven circles before g2.
        for (int i = 3; i <= 12; i++) {
            group("g" + i, "圈子" + i);
        }
        group("g2", "西城区");
        me.groupIds.add("g1");
        me.currentGroupId = "g1";
        AppRobot.signIn(me);
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
        server.stop();
    }

    private ApiServer.Group group(String id, String name) {
        ApiServer.Group g = new ApiServer.Group();
        g.id = id;
        // name and country share one value, and province and city are both 北京市.
        g.name = g.country = name;
        g.province = g.city = "北京市";
        server.groups.put(id, g);
        return g;
    }

    private Activity open(String type) {
        Navigator.gotoMyGroup(RuntimeEnvironment.getApplication(), type);
        // Navigator only starts an intent, so the activity is built here from the intent it
        // started.
        return Robolectric.buildActivity(MyGroupActivity.class, AppRobot.nextStarted()).setup().get();
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.vList);
    }

    /** Taps the row and confirms the switch. */
    private static void switchTo(Activity screen, int row) {
        // No row view is passed; both position and id are the row index.
        list(screen).performItemClick(null, row, row);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("切换圈子提醒", confirm.getTitleView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void switchToACircleOfAllAndMainFollows() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView currentCircle = (TextView) main.findViewById(R.id.tv_circle_name);
        assertTrue(idleUntil(() -> "东城区".equals(currentCircle.getText().toString())));
        click(main.getWindow().getDecorView(), "全部圈子");

        Activity all = Robolectric.buildActivity(MyGroupActivity.class, AppRobot.awaitStarted(MyGroupActivity.class)).setup().get();
        ListView list = list(all);
        // The first page holds 10 circles; selecting index 9, the last, loads the next page,
        // bringing the count to 12 with g2 at index 11.
        assertTrue(idleUntil(() -> list.getCount() == 10));
        list.setSelection(9);
        assertTrue(idleUntil(() -> list.getCount() == 12));
        assertEquals("西城区", ((GroupInfo) list.getItemAtPosition(11)).name);

        switchTo(all, 11);
        assertTrue(idleUntil(() -> "g2".equals(me.currentGroupId)));
        // A confirmed switch updates the server, closes the list and opens the new circle's chat
        // room, and main's circle name then follows.
        assertTrue(idleUntil(all::isFinishing));
        Uri chatRoom = AppRobot.nextStarted().getData();
        assertEquals("/conversation/chatroom", chatRoom.getPath());
        assertEquals("g2", chatRoom.getQueryParameter("targetId"));
        assertTrue(idleUntil(() -> "西城区".equals(currentCircle.getText().toString())));
    }

    @Test
    public void myCirclesOrTheEmptyView() {
        me.groupIds.clear();
        // With no memberships, the list shows the empty view.
        assertTrue(idleUntil(() -> findByText(open(MyGroupActivity.TYPE_MINE).getWindow().getDecorView(), "暂无数据") != null));

        me.groupIds.add("g1");
        me.groupIds.add("g2");
        // A fresh screen opened after adding g1 and g2 must list exactly those two.
        ListView list = list(open(MyGroupActivity.TYPE_MINE));
        assertTrue(idleUntil(() -> list.getCount() == 2));
        assertTrue(findByText(list, "西城区") != null);
    }

    @Test
    public void refusedSwitchSaysWhyAndHidesTheProgressDialog() {
        // A block on g2 ending 60 s from now makes the server refuse the switch.
        server.groups.get("g2").blockUntil.put(me.id, System.currentTimeMillis() + 60000);
        me.groupIds.add("g2");
        Activity mine = open(MyGroupActivity.TYPE_MINE);
        assertTrue(idleUntil(() -> list(mine).getCount() == 2));

        switchTo(mine, 1);
        // The progress dialog is up while the refused request is in flight and gone once the
        // reason is toasted. The current circle stays g1 and the screen stays open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(idleUntil(() -> "你已被该圈子屏蔽".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("g1", me.currentGroupId);
        assertFalse(mine.isFinishing());
    }
}
