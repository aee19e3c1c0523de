package com.sysanor.hanhua.ui.registercomplete;

import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.components.oss.HttpUploadUtils;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.main.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.PictureStore;

/** Job 8: after registering, choose an ID, a nickname and an avatar, then go to Main. */
@RunWith(RobolectricTestRunner.class)
public class RegisterCompleteTest {
    /**
     * These bytes are written as the avatar file and later compared with the copy fetched from the
     * upload URL.
     */
    private static final byte[] PICTURE = "portrait bytes".getBytes();
    private ApiServer server;
    private PictureStore store;
    private ApiServer.User account;
    private RegisterCompleteActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        store = PictureStore.start();
        account = server.addUser("13900000011", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterCompleteActivity.class)
                .putExtra("id", account.id).putExtra("phone", account.phoneNum);
        activity = Robolectric.buildActivity(RegisterCompleteActivity.class, intent).setup().get();
        root = activity.getWindow().getDecorView();
        // The ID choices only appear after the server answers, so setup waits until the spinner
        // holds at least one.
        assertTrue(idleUntil(() -> activity.registerCompleteBinding.spinnerChooseId.getCount() > 0));
    }

    @After
    public void tearDown() {
        store.stop();
        server.stop();
    }

    /** Taps the portrait and picks the picture in the gallery; returns its file. */
    private File pickAvatar() throws Exception {
        // The picture is written before the portrait is tapped; the upload check later expects
        // these exact bytes, so the gallery's first item must be this file.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), PICTURE);
        activity.registerCompleteBinding.userPortrait.performClick();
        // The portrait click must start ImageGridActivity for a result. The test builds that
        // gallery from the same intent and clicks its first grid item. It then hands the gallery's
        // result code and intent back through receiveResult, standing in for the return from the
        // gallery.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImageGridActivity gallery = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
        ((GridView) AppRobot.find(gallery.getWindow().getDecorView(), v -> v instanceof GridView)).performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        return picture;
    }

    private void typeNickname(String name) {
        ((EditText) AppRobot.find(root, v -> v instanceof EditText && "昵称".contentEquals(((EditText) v).getHint()))).setText(name);
    }

    @Test
    public void chosenIdNicknameAndUploadedAvatarAreSavedThenMain() throws Exception {
        activity.registerCompleteBinding.spinnerChooseId.setSelection(2);
        // Reads the chosen value back, so the assertion compares against whatever the server
        // offered at position 2.
        String chosenId = activity.registerCompleteBinding.spinnerChooseId.getItemAtPosition(2).toString();
        pickAvatar();
        typeNickname("小红");
        click(root, "女");
        click(root, "完成");

        assertTrue(idleUntil(() -> AppRobot.opened(MainActivity.class)));
        assertTrue(activity.isFinishing());
        assertEquals(chosenId, account.userId);
        assertEquals("小红", account.userNickname);
        assertEquals("女", account.sex);
        // The stored image URL must start with HttpUploadUtils.cname plus "picture/", and reading
        // that URL must return the uploaded bytes unchanged.
        assertTrue(account.imageUrl, account.imageUrl.startsWith(HttpUploadUtils.cname + "picture/"));
        try (InputStream in = new URL(account.imageUrl).openStream()) {
            assertArrayEquals(PICTURE, in.readAllBytes());
        }
        // The saved nickname also reaches the locally stored user.
        assertEquals("小红", new UserStorage(RuntimeEnvironment.getApplication()).getUser().userNickname);
    }

    @Test
    public void emptyNicknameIsRefusedAndAFailedUploadSavesOnceWithoutAvatar() throws Exception {
        // Finishing with an empty nickname shows "昵称不能为空" and starts no screen.
        click(root, "完成");
        assertTrue(idleUntil(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(AppRobot.nextStarted());

        // Deleting the picked file makes the upload fail. The profile is still saved, without an
        // avatar: the toast "头像上传失败" is shown, the nickname is stored and imageUrl is the empty
        // string.
        pickAvatar().delete();
        typeNickname("小明");
        click(root, "完成");
        assertTrue(idleUntil(() -> AppRobot.opened(MainActivity.class)));
        assertTrue(ShadowToast.showedToast("头像上传失败"));
        assertEquals("小明", account.userNickname);
        assertEquals("", account.imageUrl);
        // A second poll must time out, which shows that Main was opened only once.
        assertFalse("Main opened a second time", idleUntil(() -> AppRobot.opened(MainActivity.class)));
    }
}
