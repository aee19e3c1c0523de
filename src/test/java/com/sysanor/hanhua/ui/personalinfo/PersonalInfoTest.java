/*
 * Opens PersonalInfoActivity for another user, 小李, inside circle g1, and checks what the signed-in
 * user, 老王, can do there against a local ApiServer. open sets the circle's manager both on the
 * server and in the GroupInfo passed to Navigator. The same screen can therefore be seen as a
 * manager or as a plain member. Results are read from the server's records (contacts, blacklist,
 * gagUntil, blockUntil) and from the latest toast.
 */
package com.sysanor.hanhua.ui.personalinfo;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.ui.becomemanager.BecomeManagerActivity;
import com.sysanor.hanhua.utils.Navigator;

import java.util.Map;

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

/** Job 26: another user's info in a circle: add friend, chat, mute and ban (manager), blacklist, become manager. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    private ApiServer server;
    private ApiServer.User me;
    private ApiServer.User other;
    private ApiServer.Group group;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        me = server.addUser("13800000020", "secret1");
        me.userNickname = "老王";
        other = server.addUser("13800000021", "secret1");
        other.userNickname = "小李";
        group = new ApiServer.Group();
        group.id = "g1";
        group.name = "东城区";
        server.groups.put(group.id, group);
        AppRobot.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the other user's info as the group map does, the group's manager being the given user. */
    private View open(ApiServer.User manager) {
        // The manager is set on the server and in the GroupInfo alike, so both sources name the
        // same user.
        group.managerId = manager.id;
        GroupInfo info = new GroupInfo();
        info.id = group.id;
        info.name = group.name;
        info.manager = new User();
        info.manager.id = manager.id;
        Navigator.gotoPersonalInfo(RuntimeEnvironment.getApplication(), other.id, info);
        Intent intent = AppRobot.nextStarted();
        View root = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get().getWindow().getDecorView();
        // Waiting for the nickname makes sure the profile has loaded before any click.
        assertTrue(idleUntil(() -> findByText(root, "小李") != null));
        return root;
    }

    private boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addFriendAndChat() {
        other.config.put("allowAddFriends", "0");
        View root = open(other);
        // Here the other user manages the circle, so 禁言 must be absent for the viewer.
        assertNull(findByText(root, "禁言"));

        click(root, "加为好友");
        // With allowAddFriends at 0 the request is refused; at 1 the same button succeeds and then
        // disappears.
        assertTrue(idleUntil(() -> toasted("对方不允许添加好友")));
        other.config.put("allowAddFriends", "1");
        click(root, "加为好友");
        assertTrue(idleUntil(() -> toasted("添加成功")));
        assertTrue(me.contacts.contains(other.id));
        assertTrue(idleUntil(() -> findByText(root, "加为好友") == null));

        click(root, "发起聊天");
        // The chat opens as a private conversation URI carrying the other user's id as targetId
        // and nickname as title.
        Uri chat = AppRobot.nextStarted().getData();
        assertEquals("/conversation/private", chat.getPath());
        assertEquals(other.id, chat.getQueryParameter("targetId"));
        assertEquals("小李", chat.getQueryParameter("title"));
    }

    /** Each row of the mute and ban dialogs sends the time it shows. */
    @Test
    public void aProfileThatCannotBeLoadedShowsTheError() {
        // An id the server does not know, with no circle passed, makes the profile load fail.
        Navigator.gotoPersonalInfo(RuntimeEnvironment.getApplication(), "no-such-user");
        View root = Robolectric.buildActivity(PersonalInfoActivity.class, AppRobot.nextStarted()).setup().get()
                .getWindow().getDecorView();
        assertTrue(idleUntil(() -> findByText(root, "加载失败") != null));
    }

    @Test
    public void managerMutesAndBansForTheChosenTime() {
        View root = open(me);
        click(root, "禁言");
        // Mute rows are counted in minutes; ban rows are counted in days, at 24 × 60 = 1440
        // minutes each.
        chooseEachRow("禁言时间", group.gagUntil, 1);
        click(root, "封禁");
        chooseEachRow("封禁时间", group.blockUntil, 24 * 60);
    }

    private void chooseEachRow(String title, Map<String, Long> until, int minutesPerUnit) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, dialog.getTitleView().getText().toString());
        // Waits until every item has a row view, because the loop clicks the children by index.
        assertTrue(idleUntil(() -> dialog.getRecyclerView().getChildCount() == dialog.getItems().size()));
        for (int i = 0; i < dialog.getItems().size(); i++) {
            String row = dialog.getItems().get(i).toString();
            // Cleared for each row, so the wait below sees only the value this click sends.
            until.clear();
            // Taken before the click, so the span measured is the chosen time plus a few ms, which
            // rounding to whole minutes absorbs.
            long sent = System.currentTimeMillis();
            dialog.getRecyclerView().getChildAt(i).performClick();
            assertTrue(idleUntil(() -> until.containsKey(other.id)));
            long minutes = Math.round((until.get(other.id) - sent) / 60000.0);
            // Non-digits are stripped from the row text: a row whose digits are 3 must give 3
            // minutes when muting and 3 × 1440 = 4320 when banning.
            assertEquals(row, Long.parseLong(row.replaceAll("\\D", "")) * minutesPerUnit, minutes);
        }
        // Only the latest toast is checked, once all rows have been sent.
        assertTrue(toasted(title.startsWith("禁言") ? "禁言成功" : "封禁成功"));
        dialog.dismiss();
    }

    @Test
    public void blacklistAndBecomeManager() {
        View root = open(other);
        // 城主 marks the other user as the circle's manager.
        assertTrue(findByText(root, "城主") != null);

        click(root, "加入黑名单");
        assertTrue(idleUntil(() -> toasted("已加入黑名单") && findByText(root, "移出黑名单") != null));
        assertTrue(me.blacklist.contains(other.id));
        click(root, "移出黑名单");
        assertTrue(idleUntil(() -> toasted("已移出黑名单") && findByText(root, "加入黑名单") != null));
        // Adding and then removing must leave the blacklist empty, with the button label flipping
        // back each time.
        assertTrue(me.blacklist.isEmpty());

        click(root, "成为城主");
        Intent bid = AppRobot.nextStarted();
        assertEquals(BecomeManagerActivity.class.getName(), bid.getComponent().getClassName());
        // The become-manager screen gets the circle's id as its groupId extra.
        assertEquals(group.id, bid.getStringExtra("groupId"));
    }
}
