/*
 * Opens NotifiedActivity the way the mine tab's row does and checks, against a local ApiServer,
 * that notices load page by page and that having none shows the empty view.
 */
package com.sysanor.hanhua.ui.notified;

import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.utils.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

/** Job 22: the user's notices, page by page, or the empty view when there are none. */
@RunWith(RobolectricTestRunner.class)
public class NotifiedTest {
    private ApiServer server;
    private ApiServer.User me;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        me = server.addUser("13800000070", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the notices as the Mine tab's row does. */
    private View openNotices() {
        AppRobot.signIn(me);
        Navigator.gotoNotified(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(NotifiedActivity.class, AppRobot.nextStarted()).setup().get().getWindow().getDecorView();
    }

    @Test
    public void noticesLoadPageByPage() {
        // Twenty-five notices, 通知1 to 通知25, all with one timestamp, so only their order tells them
        // apart.
        for (int i = 1; i <= 25; i++) {
            ApiServer.Notice notice = new ApiServer.Notice();
            notice.content = "通知" + i;
            notice.time = "2024-05-01T04:05:06Z";
            me.notices.add(notice);
        }
        View root = openNotices();
        RecyclerView list = (RecyclerView) root.findViewById(R.id.vList);
        // 通知25 appears before the list is scrolled, so the newest notice is expected first, with
        // 20 items on the first page.
        assertTrue(idleUntil(() -> findByText(root, "通知25") != null));
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling to index 19, the last item of page one, loads the remaining 5 for 25 in all;
        // scrolling to 24 brings 通知1 into view.
        list.scrollToPosition(19);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 25));
        list.scrollToPosition(24);
        assertTrue(idleUntil(() -> findByText(root, "通知1") != null));
    }

    @Test
    public void noNoticesShowTheEmptyView() {
        View root = openNotices();
        assertTrue(idleUntil(() -> findByText(root, "暂无数据") != null));
    }
}
