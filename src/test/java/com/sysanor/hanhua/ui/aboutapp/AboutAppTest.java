package com.sysanor.hanhua.ui.aboutapp;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.utils.DownloadService;

import java.io.File;
import java.nio.file.Files;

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

/** Job 24: the About screen shows the version, checks for a newer one and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {
    private ApiServer server;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        root = Robolectric.buildActivity(AboutAppActivity.class).setup().get().getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newerVersionIsDownloaded() throws Exception {
        // Read before the server's version is raised, so this is the app's own version name.
        assertNotNull(AppRobot.findByText(root, "版本 1.0"));
        server.appVersion.verCode = 2;
        server.appVersion.verName = "1.1";
        server.appVersion.verDesc = "修复若干问题";

        click(root, "检查更新");
        // The check's reply comes back through the main looper, so the latest dialog's title is
        // polled until it names the server's verName.
        assertTrue(idleUntil(() -> "发现新版本 1.1".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString())));
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复若干问题", offer.getContentView().getText().toString());
        offer.getActionButton(DialogAction.POSITIVE).performClick();

        // Robolectric records startService without running the service, so the recorded intent is
        // used below to create the service and deliver one start command (flags 0, start id 1).
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(server.appVersion.verUrl, download.getStringExtra(DownloadService.EXTRA_URL));
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hanhua.apk");
        // The toast names the absolute path of hanhua.apk in the app's external Downloads
        // directory, so the expected text is built from the same File.
        assertTrue(idleUntil(() -> ("新版本已下载到 " + file.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast())));
        assertArrayEquals(server.appFile, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void sameVersionIsLatest() {
        click(root, "检查更新");
        assertTrue(idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        // Robolectric keeps every dialog that was shown, so the test asserts that none of them is
        // still showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
    }
}
