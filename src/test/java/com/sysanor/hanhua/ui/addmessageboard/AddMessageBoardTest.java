package com.sysanor.hanhua.ui.addmessageboard;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.circleconversation.CircleConversationActivity;

import java.io.File;
import java.nio.file.Files;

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
import standin.PictureStore;

/** Job 18: a board post with text and up to nine pictures, uploaded, saved, and shown on the refreshed board. */
@RunWith(RobolectricTestRunner.class)
public class AddMessageBoardTest {
    private ApiServer server;
    private PictureStore store;
    private ApiServer.Group circle;
    private ApiServer.User me;
    private View board;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        store = PictureStore.start();
        circle = server.addGroup("北京市", "北京市", "东城区");
        me = server.addUser("13800000050", "secret1");
        me.userNickname = "小明";
        AppRobot.signIn(me);
        // Under Robolectric this call only requests an activity, so the next started intent is
        // used to build the conversation screen.
        RongIM.getInstance().startChatRoomChat(RuntimeEnvironment.getApplication(), circle.id, true);
        board = Robolectric.buildActivity(CircleConversationActivity.class, AppRobot.nextStarted()).setup().get()
                .getWindow().getDecorView();
        click(board, "留言板");
    }

    @After
    public void tearDown() {
        store.stop();
        server.stop();
    }

    /** Taps the board's add button and returns the post screen it opens. */
    private AddMessageBoardActivity openAddPost() {
        // The add button is waited for until it is shown, since the board may still be loading.
        assertTrue(idleUntil(() -> AppRobot.find(board, v -> v instanceof FloatingActionButton && v.isShown()) != null));
        AppRobot.find(board, v -> v instanceof FloatingActionButton).performClick();
        Intent intent = AppRobot.nextStarted();
        // The post screen receives the circle as the "groupId" extra.
        assertEquals(circle.id, intent.getStringExtra("groupId"));
        return Robolectric.buildActivity(AddMessageBoardActivity.class, intent).setup().get();
    }

    /** Taps the last tile (the add tile), picks count pictures of the gallery from the given one and confirms. */
    private static void pick(AddMessageBoardActivity activity, int from, int count, int limit) {
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.ninegrid_add_message_board);
        // While the grid holds fewer than nine pictures, its last child is the add tile.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The gallery is started for a result; its recorded intent is replayed into a real
        // ImageGridActivity.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request.intent).setup().get();
        View root = picker.getWindow().getDecorView();
        GridView gallery = (GridView) AppRobot.find(root, v -> v instanceof GridView);
        for (int i = from; i < from + count; i++) {
            // Selects the gallery children at positions from to from + count - 1, passing each
            // position as the item id as well.
            gallery.performItemClick(gallery.getChildAt(i), i, i);
        }
        // The button counts selections against the remaining room: the first call allows 9 and
        // reads 完成(2/9); after two pictures 9 - 2 = 7 remain, so the second call reads 完成(7/7).
        click(root, "完成(" + count + "/" + limit + ")");
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are delivered to the post screen here.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void postTextAndNinePictures() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Ten files whose first byte differs give the gallery more pictures than the nine a post
        // can hold.
        for (int i = 0; i < 10; i++) {
            Files.write(new File(pictures, "photo" + i + ".jpg").toPath(), new byte[]{(byte) i, 1, 2, 3});
        }
        AddMessageBoardActivity activity = openAddPost();
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.ninegrid_add_message_board);
        pick(activity, 0, 2, 9);
        assertEquals(3, grid.getChildCount()); // two pictures and the add tile
        pick(activity, 2, 7, 7);
        assertEquals(9, grid.getChildCount()); // nine pictures, no add tile left

        ((EditText) activity.findViewById(R.id.et_message_board_content)).setText("新的留言");
        click(activity.getWindow().getDecorView(), "发布");
        assertTrue(idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(activity.isFinishing());
        // The server's first stored board is the post just sent.
        ApiServer.Board post = server.boards.get(0);
        assertEquals("新的留言", post.contentText);
        assertEquals(9, post.imgs.size());
        // Back on the board, the post shows up once the list has refreshed.
        assertTrue(idleUntil(() -> findByText(board, "新的留言") != null));
    }

    @Test
    public void aRefusedPostKeepsTheScreenOpen() {
        // gagUntil maps a user id to an end time in milliseconds; 600000 ms puts the end ten
        // minutes ahead.
        circle.gagUntil.put(me.id, System.currentTimeMillis() + 600000);
        AddMessageBoardActivity activity = openAddPost();
        ((EditText) activity.findViewById(R.id.et_message_board_content)).setText("被禁言时的留言");
        click(activity.getWindow().getDecorView(), "发布");
        // A dialog appears as soon as 发布 is tapped. The test waits until it is no longer showing
        // before checking that the screen stayed open and that the server saved no board.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(activity.isFinishing());
        assertTrue(server.boards.isEmpty());
    }
}
