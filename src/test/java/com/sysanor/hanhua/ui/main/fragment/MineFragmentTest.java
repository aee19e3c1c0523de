/*
 * Drives the main screen's mine tab against a local ApiServer, with a PictureStore started where a
 * portrait upload is tested. setUp gives the user a nickname, id, level, attractiveness and money,
 * so the tab has known values to show. openMineTab signs in, opens MainActivity, clicks the tab
 * and waits for the nickname. pickPortrait plays the gallery by hand: it writes a picture, catches
 * the pick intent, runs ImageGridActivity on it, taps the first cell and feeds the gallery's
 * result back. Uploads are checked both on the server's user and in the locally stored user.
 */
package com.sysanor.hanhua.ui.main.fragment;

import static com.sysanor.hanhua.AppRobot.awaitStarted;
import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.components.oss.HttpUploadUtils;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.aboutapp.AboutAppActivity;
import com.sysanor.hanhua.ui.accountconfig.AccoutConfigActivity;
import com.sysanor.hanhua.ui.charge.ChargeActivity;
import com.sysanor.hanhua.ui.feedback.FeedbackActivity;
import com.sysanor.hanhua.ui.main.MainActivity;
import com.sysanor.hanhua.ui.mygroup.MyGroupActivity;
import com.sysanor.hanhua.ui.notified.NotifiedActivity;
import com.sysanor.hanhua.ui.personalinfo.PersonalInfoActivity;
import com.sysanor.hanhua.ui.privateconfig.PrivateConfigActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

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

import standin.ApiServer;
import standin.PictureStore;

/** Job 13, the mine tab: the profile, a new portrait, the rows to other screens, clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private ApiServer server;
    private PictureStore store;
    private ApiServer.User me;
    private MainActivity main;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        AppRobot.grantStartPermissions(AppRobot.BEIJING);
        me = server.addUser("13800000040", "secret1");
        me.userNickname = "老王";
        me.userId = "66666";
        // Level 2 is expected on screen as "VIP2".
        me.level = 2;
        me.attractiveValue = 15;
        me.moneyValue = 120.9;
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
        // Only tests that start a store set this field, so the null check lets the cache test
        // reach server.stop.
        if (store != null) {
            store.stop();
        }
        server.stop();
    }

    private void openMineTab() {
        AppRobot.signInWithIm(me);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.getWindow().getDecorView();
        root.findViewById(R.id.tab_mine).performClick();
        assertTrue(idleUntil(() -> findByText(root, "老王") != null));
    }

    /** Taps the portrait, picks the picture in the gallery and returns it to the app. */
    private void pickPortrait() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The directory may not exist on fresh emulated storage, and the write below needs it.
        pictures.mkdirs();
        // Eight arbitrary bytes are enough for the gallery to list a file named me.jpg; the test
        // never reads the content back.
        Files.write(new File(pictures, "me.jpg").toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});

        root.findViewById(R.id.mine_portrait).performClick();
        // The portrait click must start an activity for result, otherwise pick is null and the
        // next line fails.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImageGridActivity gallery = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) AppRobot.find(gallery.getWindow().getDecorView(), v -> v instanceof GridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Robolectric does not pass results between activities by itself, so the gallery's result
        // code and intent are handed to MainActivity here.
        shadowOf(main).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    private static String storedPortrait() {
        // Reads the user the app saved on the device, for comparison with the server's copy.
        return new UserStorage(RuntimeEnvironment.getApplication()).getUser().imageUrl;
    }

    @Test
    public void profileIsShownAndThePortraitChanged() throws Exception {
        store = PictureStore.start();
        openMineTab();
        for (String shown : new String[]{"VIP2", "15", "120", "66666"}) {
            assertNotNull(shown, findByText(root, shown));
        }

        pickPortrait();
        assertTrue(idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // The new URL must begin with HttpUploadUtils.cname followed by picture/.
        assertTrue(me.imageUrl, me.imageUrl.startsWith(HttpUploadUtils.cname + "picture/"));
        assertEquals(me.imageUrl, storedPortrait());
    }

    @Test
    public void aFailedUploadChangesNothingAndSaysNoSuccess() throws Exception {
        // The store's address with nobody answering there.
        store = PictureStore.start();
        // The port is read while the store runs; after stop nothing listens there, so an upload
        // sent through that proxy cannot connect.
        String port = System.getProperty("http.proxyPort");
        store.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        openMineTab();
        // Counted before the failed try, so the final check covers both tries.
        int toasts = ShadowToast.shownToastCount();

        pickPortrait();
        Dialog uploading = ShadowDialog.getLatestDialog();
        // Even a failed upload must close its progress dialog.
        assertTrue(idleUntil(() -> !uploading.isShowing()));

        // With the store answering again, a second try works and is the only one said to succeed.
        store = PictureStore.start();
        pickPortrait();
        assertTrue(idleUntil(() -> storedPortrait() != null && storedPortrait().startsWith(HttpUploadUtils.cname)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Exactly one new toast across both tries: the failure added none and the retry added
        // 修改成功.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void rowsOpenTheirScreensAndClearingTheCacheShowsItEmpty() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File cache = new File(app.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        // A 1048576-byte file in the image disk cache gives the cache label a known size, shown as
        // (1.0M).
        Files.write(new File(cache, "picture.0").toPath(), new byte[1024 * 1024]);
        openMineTab();

        // LinkedHashMap keeps insertion order, so the rows are clicked in the order listed; the
        // nickname row opens PersonalInfoActivity.
        Map<String, Class<?>> rows = new LinkedHashMap<>();
        rows.put("老王", PersonalInfoActivity.class);
        rows.put("充值", ChargeActivity.class);
        rows.put("账号设置", AccoutConfigActivity.class);
        rows.put("我的圈子", MyGroupActivity.class);
        rows.put("消息通知", NotifiedActivity.class);
        rows.put("隐私设置", PrivateConfigActivity.class);
        rows.put("意见反馈", FeedbackActivity.class);
        rows.put("关于", AboutAppActivity.class);
        for (Map.Entry<String, Class<?>> row : rows.entrySet()) {
            click(root, row.getKey());
            Intent opened = awaitStarted(row.getValue());
            // Only two rows carry extras worth checking: the profile gets the user's server id and
            // the circles screen gets type_mine.
            if (row.getValue() == PersonalInfoActivity.class) {
                assertEquals(me.id, opened.getStringExtra("userId"));
            } else if (row.getValue() == MyGroupActivity.class) {
                assertEquals("type_mine", opened.getStringExtra("type"));
            }
        }

        assertNotNull(findByText(root, "(1.0M)"));
        click(root, "清除缓存");
        // After clearing, the same label must read (0M).
        assertNotNull(findByText(root, "(0M)"));
    }
}
