package com.sysanor.hanhua.components.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.PictureStore;

/** A picture uploaded through the app's HttpUploadUtils can be loaded back from the URL it reports. */
// The upload needs no app start (SDK set-up, component), so a plain Application hosts it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUploadUtilsTest {
    private PictureStore store;

    @Before
    public void setUp() throws Exception {
        store = PictureStore.start();
    }

    @After
    public void tearDown() {
        store.stop();
    }

    @Test
    public void uploadedPictureIsServedFromItsUrl() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File picture = new File(context.getCacheDir(), "portrait.jpg");
        byte[] bytes = new byte[5000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        Files.write(picture.toPath(), bytes);

        final UploadImageCallbackModel[] result = new UploadImageCallbackModel[1];
        final CountDownLatch done = new CountDownLatch(1);
        new HttpUploadUtils(context).asyncUploadImage(picture::getPath, new HttpUploadCallback<UploadImageCallbackModel>() {
            @Override
            public void complete(UploadImageCallbackModel model) {
                result[0] = model;
                done.countDown();
            }
        });
        assertTrue("upload finished", done.await(20, TimeUnit.SECONDS));
        assertTrue("upload succeeded", result[0].isUploadSuccess);
        assertTrue(result[0].filePath, result[0].filePath.startsWith(HttpUploadUtils.cname + "picture/"));

        HttpURLConnection connection = (HttpURLConnection) new URL(result[0].filePath).openConnection();
        try (InputStream in = connection.getInputStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
