/*
 * Exercises the message board tab of the circle's chat room: paging, pull-to-refresh, the like and
 * hate buttons, and the avatar link. post adds an entry by the author directly to ApiServer's
 * board list, and openBoard reaches the tab through the chat room, as a user would. The tests
 * touch board state only while holding the server's lock, which serverHas also takes. One test
 * holds that lock to keep a refresh's answer pending.
 */
package com.sysanor.hanhua.ui.circleconversation;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.common.widget.LoadMoreRecyclerView;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.personalinfo.PersonalInfoActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import standin.ApiServer;

/** Job 17: the circle's message board: pages, refresh, like / hate, avatar to personal info. */
@RunWith(RobolectricTestRunner.class)
public class MessageBoardTest {
    private ApiServer server;
    private ApiServer.Group circle;
    private ApiServer.User me;
    private ApiServer.User author;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        circle = server.addGroup("北京市", "北京市", "东城区");
        me = server.addUser("13800000030", "secret1");
        author = server.addUser("13800000031", "secret1");
        author.userNickname = "小红";
        AppRobot.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ApiServer.Board post(String text) {
        ApiServer.Board board = new ApiServer.Board();
        // The id is built from the text, so the posts within a test need distinct text to keep
        // their ids distinct.
        board.id = "b-" + text;
        board.groupId = circle.id;
        board.userId = author.id;
        board.contentText = text;
        board.createTime = "2024-05-01 10:00:00";
        board.imgs = new ArrayList<>();
        // The server's threads read this list, so the add happens under the same lock.
        synchronized (server) {
            server.boards.add(board);
        }
        return board;
    }

    /** Opens the circle's chat room and its message board tab. */
    private View openBoard() {
        RongIM.getInstance().startChatRoomChat(RuntimeEnvironment.getApplication(), circle.id, true);
        Intent room = AppRobot.nextStarted();
        View root = Robolectric.buildActivity(CircleConversationActivity.class, room).setup().get().getWindow().getDecorView();
        click(root, "留言板");
        return root;
    }

    @Test
    public void pagesRefreshAndAvatarOpensPersonalInfo() {
        // Twelve posts make one full page of 10 and a second page of 2.
        for (int i = 1; i <= 12; i++) {
            post("留言" + i);
        }
        View root = openBoard();
        // The newest post comes first, so 留言12 appears at the top of the first page.
        assertTrue(idleUntil(() -> findByText(root, "留言12") != null));
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) root.findViewById(R.id.recycler_message_board);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to the last loaded row triggers loading the next page, which brings the count
        // to 12.
        list.scrollToPosition(9);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 12));
        list.scrollToPosition(11);
        // 留言1, the oldest post, sits at the end of the second page.
        assertTrue(idleUntil(() -> findByText(root, "留言1") != null));

        post("留言13");
        list.scrollToPosition(0);
        assertTrue(idleUntil(() -> findByText(root, "留言12") != null));
        // A refresh drops the loaded pages and reloads the first page, now headed by 留言13, so the
        // count falls back to 10.
        AppRobot.pullToRefresh((SwipeRefreshLayout) root.findViewById(R.id.refresh_message_board));
        assertTrue(idleUntil(() -> findByText(root, "留言13") != null));
        assertEquals(10, list.getAdapter().getItemCount());

        // findViewById returns the first row's avatar; every post here is by the same author,
        // whose id the personal info screen must receive.
        root.findViewById(R.id.roundedImageView).performClick();
        Intent info = AppRobot.nextStarted();
        assertEquals(PersonalInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(author.id, info.getStringExtra("userId"));
    }

    @Test
    public void theListStillScrollsWhileARefreshIsOnItsWay() {
        for (int i = 1; i <= 12; i++) {
            post("留言" + i);
        }
        View root = openBoard();
        assertTrue(idleUntil(() -> findByText(root, "留言12") != null));
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) root.findViewById(R.id.recycler_message_board);
        // Holding the server's lock keeps the refresh request waiting while the list is scrolled
        // toward its end, which also asks for more rows.
        synchronized (server) { // the first page comes back slowly
            AppRobot.pullToRefresh((SwipeRefreshLayout) root.findViewById(R.id.refresh_message_board));
            list.scrollBy(0, 2000);
        }
        // Once the lock is released, the list must settle on the fresh first page of 10 with the
        // newest post shown.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 10 && findByText(root, "留言12") != null));
    }

    @Test
    public void aLikeThatCannotBeSentIsTold() {
        post("留言A");
        View root = openBoard();
        assertTrue(idleUntil(() -> findByText(root, "留言A") != null));
        // Stopping the server makes the like request fail.
        server.stop(); // the network is down
        root.findViewById(R.id.img_is_like).performClick();
        assertTrue(idleUntil(() -> "网络连接失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
    }

    private boolean serverHas(ApiServer.Board board, boolean like, boolean hate) {
        synchronized (server) {
            // The lock keeps this read from overlapping a server thread's change to the like and
            // hate sets.
            return board.likeBy.contains(me.id) == like && board.hateBy.contains(me.id) == hate;
        }
    }

    @Test
    public void everyLikeAndHateReachesTheServer() {
        ApiServer.Board board = post("留言A");
        View root = openBoard();
        assertTrue(idleUntil(() -> findByText(root, "留言A") != null));
        View hate = root.findViewById(R.id.img_is_hate);
        View like = root.findViewById(R.id.img_is_like);

        hate.performClick();
        // Each tap toggles the hate on the server: on, off, then on again.
        assertTrue(idleUntil(() -> serverHas(board, false, true)));
        hate.performClick();
        assertTrue(idleUntil(() -> serverHas(board, false, false)));
        hate.performClick();
        assertTrue(idleUntil(() -> serverHas(board, false, true)));
        like.performClick();
        // Liking while the hate is set clears the hate on the server.
        assertTrue(idleUntil(() -> serverHas(board, true, false)));
        // The row is redrawn on the next frame, which may come after the server's answer.
        assertTrue(idleUntil(() -> "1".contentEquals(((TextView) root.findViewById(R.id.tv_praise_count)).getText())));
        // After the switch, the hate count shows 0 next to the like count of 1.
        assertEquals("0", ((TextView) root.findViewById(R.id.tv_unlike_count)).getText().toString());
        // The view is looked up again because the row may have been redrawn; tapping hate now
        // moves the user from like back to hate.
        root.findViewById(R.id.img_is_hate).performClick();
        assertTrue(idleUntil(() -> serverHas(board, false, true)));
    }
}
