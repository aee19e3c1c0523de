/*
 * Drives the circle-info screen under Robolectric against an ApiServer started and stopped around
 * each test. Both tests seed one group and one user, sign in, open the group's chat room, then
 * follow its "群信息" menu entry to CircleInfoActivity. Each activity the app starts must be built
 * from the intent AppRobot.nextStarted returns, so edit results are handed back to the info screen
 * by hand through receiveResult. The manager test checks the server record, the info screen and
 * the still-open room after each save. The other test leaves managerId unset and expects dialogs
 * where the manager gets edit screens.
 */
package com.sysanor.hanhua.ui.circleinfo;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.circleconversation.CircleConversationActivity;
import com.sysanor.hanhua.ui.edit.EditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import standin.ApiServer;

/** Jobs 20-21: circle info opened from the chat room; the manager edits name and notice, others are refused. */
@RunWith(RobolectricTestRunner.class)
public class CircleInfoTest {
    private ApiServer server;
    private ApiServer.Group circle;
    private ApiServer.User me;
    /**
     * Kept in a field so the manager test can check, after a rename, that the room opened by
     * openInfo updates its own title.
     */
    private CircleConversationActivity room;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // Later assertions expect the group's name to start as "东城区", the last of the three values
        // given here.
        circle = server.addGroup("北京市", "北京市", "东城区");
        me = server.addUser("13800000060", "secret1");
        me.userNickname = "小明";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the circle's chat room, then its circle info from the menu. */
    private CircleInfoActivity openInfo() {
        // Signing in comes first because the chat room and the info screen both load data for the
        // signed-in user.
        AppRobot.signIn(me);
        RongIM.getInstance().startChatRoomChat(RuntimeEnvironment.getApplication(), circle.id, true);
        // The room must be built from the intent that startChatRoomChat produced, or it would not
        // see the group id it carries.
        room = Robolectric.buildActivity(CircleConversationActivity.class, AppRobot.nextStarted()).setup().get();
        // Waits until the room has loaded the group; contentEquals is used because the action bar
        // title is a CharSequence, not a String.
        assertTrue(idleUntil(() -> circle.name.contentEquals(room.getSupportActionBar().getTitle())));
        click(room.getWindow().getDecorView(), "群信息");
        CircleInfoActivity info = Robolectric.buildActivity(CircleInfoActivity.class, AppRobot.nextStarted()).setup().get();
        // The group's name showing on the info screen is the sign that its first load has
        // finished.
        assertTrue(idleUntil(() -> findByText(info.getWindow().getDecorView(), circle.name) != null));
        return info;
    }

    /** Taps the row, changes the text on the edit screen it opens, saves, and hands the result back. */
    private static void edit(CircleInfoActivity info, String row, String title, String oldText, String newText) {
        click(info.getWindow().getDecorView(), row);
        // The row click starts EditActivity for a result; the recorded request is kept so its
        // intent can later be matched back to the request code.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, request.intent).setup().get();
        assertEquals(title, edit.getSupportActionBar().getTitle());
        EditText field = (EditText) edit.findViewById(R.id.edit_content);
        // oldText is what the info screen put into the edit screen, so this checks the row passed
        // along its current value ("" for a notice never set).
        assertEquals(oldText, field.getText().toString());
        field.setText(newText);
        click(edit.getWindow().getDecorView(), "保存");
        // Saving must finish the edit screen; the code and intent it set as its result are what
        // get handed back below.
        assertTrue(edit.isFinishing());
        shadowOf(info).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void theManagerRenamesTheCircleAndEditsItsNotice() {
        // Set before openInfo so the info screen's first load already sees this user as the
        // manager.
        circle.managerId = me.id;
        CircleInfoActivity info = openInfo();
        View screen = info.getWindow().getDecorView();
        // The manager's nickname appears on the screen once the manager data has loaded.
        assertTrue(idleUntil(() -> findByText(screen, "小明") != null));

        // The name row is found by its current text, which is the group's name.
        edit(info, "东城区", "群名称", "东城区", "东城故事");
        assertTrue(idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("东城故事", circle.name);
        assertTrue(idleUntil(() -> findByText(screen, "东城故事") != null));
        // The rename has to reach the chat room left open underneath, not only the info screen.
        assertTrue(idleUntil(() -> "东城故事".contentEquals(room.getSupportActionBar().getTitle())));

        // Both saves show the same toast, so without the reset the second wait could pass on the
        // first save's toast.
        ShadowToast.reset();
        // The notice row starts empty here because the group's bulletin was never set.
        edit(info, "圈子公告", "群公告", "", "欢迎新朋友");
        assertTrue(idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("欢迎新朋友", circle.bulletin);
    }

    @Test
    public void othersAreRefusedAndReadTheNotice() {
        circle.bulletin = "欢迎新朋友";
        CircleInfoActivity info = openInfo(); // a circle with no manager yet
        View screen = info.getWindow().getDecorView();
        // With no manager the screen shows "本圈暂无城主" where the manager would be.
        assertTrue(idleUntil(() -> findByText(screen, "本圈暂无城主") != null));

        click(screen, "东城区");
        // A non-manager's tap on the name row opens a refusal dialog instead of starting
        // EditActivity.
        assertEquals("只有城主才能修改群名称。", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        click(screen, "圈子公告");
        // For a non-manager the notice row only shows the bulletin's text in a dialog.
        assertEquals("欢迎新朋友", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // The refused tap leaves the server's group name unchanged.
        assertEquals("东城区", circle.name);
    }
}
