/*
 * Exercises the contacts tab of MainActivity against an ApiServer and a signed-in user. Contacts
 * are added to the user's contact list on the server before the tab opens; the list must group
 * them under letter headers with each one's level, the index bar must show a touched letter in the
 * app colour, and a tap must start a private chat URI. With no contacts the empty text shows, and
 * a reload after the server stops shows the failure toast.
 */
package com.sysanor.hanhua.ui.main.fragment;

import static com.sysanor.hanhua.AppRobot.awaitStarted;
import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.main.MainActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 12, the contacts tab: the A-Z list, a tap opens the private chat; the empty view; a failed load. */
@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {
    private ApiServer server;
    private ApiServer.User me;
    /**
     * The controller is kept so the failure test can pause and resume the same activity to force a
     * reload.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        AppRobot.grantStartPermissions(AppRobot.BEIJING);
        me = server.addUser("13800000030", "secret1");
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
        server.stop();
    }

    private View openContactTab() {
        // signInWithIm because a tap on a contact opens an IM chat.
        AppRobot.signInWithIm(me);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        root.findViewById(R.id.tab_contact).performClick();
        return root;
    }

    private ApiServer.User contact(String name, int level) {
        // Each phone is "1390000" plus the list size plus 1000, so the first contact gets
        // 13900001000 and the second 13900001001, one unique number per contact.
        ApiServer.User contact = server.addUser("1390000" + (me.contacts.size() + 1000), "secret1");
        contact.userNickname = name;
        contact.level = level;
        me.contacts.add(contact.id);
        return contact;
    }

    @Test
    public void contactsAreListedByLetterAndOpenAPrivateChat() {
        contact("张三", 2);
        contact("Amy", 1);
        ApiServer.User li = contact("李四", 3);

        View root = openContactTab();
        assertTrue(idleUntil(() -> findByText(root, "李四") != null));
        ViewGroup list = root.findViewById(R.id.indexableLayout);
        // Each entry is a letter header, then the nickname, then "VIP" and the level; "Amy", "李四"
        // and "张三" fall under A, L and Z in that order.
        assertEquals(Arrays.asList("A", "Amy", "VIP1", "L", "李四", "VIP3", "Z", "张三", "VIP2"), AppRobot.visibleTexts(list));

        // Touching the first letter of the index bar shows it large, in the app's colour.
        View indexBar = list.getChildAt(1);
        float density = root.getResources().getDisplayMetrics().density;
        // The formula takes the three letters as 16dp cells centred in the bar, aiming at the
        // first cell's middle; at density 1 with a height of 400 that is (400 - 48) / 2 + 8 = 184.
        float firstLetter = (indexBar.getHeight() - 3 * 16 * density) / 2 + 8 * density;
        indexBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, indexBar.getWidth() / 2f, firstLetter, 0));
        // The large letter shown while touching is the layout's third child.
        TextView letter = (TextView) list.getChildAt(2);
        assertEquals("A", letter.getText().toString());
        assertEquals(ContextCompat.getColor(root.getContext(), R.color.colorPrimary), ((ColorDrawable) letter.getBackground()).getColor());

        click(root, "李四");
        // The private chat is started as a URI whose path and query carry the target and its
        // title.
        Uri chat = awaitStarted().getData();
        assertEquals("/conversation/private", chat.getPath());
        assertEquals(li.id, chat.getQueryParameter("targetId"));
        assertEquals("李四", chat.getQueryParameter("title"));
    }

    @Test
    public void noContactsShowTheEmptyViewAndAFailedLoadAToast() {
        View root = openContactTab();
        assertTrue(idleUntil(() -> findByText(root, "暂无联系人") != null));

        server.stop();
        // Pausing and resuming makes the tab load again, and that load now fails against the
        // stopped server.
        main.pause().resume();
        assertTrue(idleUntil(() -> "获取数据失败,稍后请重试".equals(ShadowToast.getTextOfLatestToast())));
    }
}
