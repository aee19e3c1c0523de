package com.sysanor.hanhua;

import static com.sysanor.hanhua.AppRobot.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.ixvafen.common.utils.PreferencesUtils;
import com.sysanor.hanhua.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.ApiServer;
import standin.PictureStore;

/**
 * Starts the app as a phone would (README: "Start the app"): starts the server stand-ins, launches
 * the launcher activity with location and storage granted, opens each screen the app asks for and
 * prints it (activity, visible texts) with a screenshot in target/. With
 * -Dstart.account=phone:password that account is made on the API stand-in and typed into the login
 * screen, which leads on to Main. -Dstart.location=lat,lng sets the device's fix.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApp.Phone.class)
public class StartApp {

    /** The app on a phone whose stored server address points at the API stand-in. */
    public static class Phone extends MyApplication {
        @Override
        public void onCreate() {
            // Must be written before super.onCreate, which reads the stored address.
            PreferencesUtils.put(this, "pref_debug_domain", "http://127.0.0.1:" + ApiServer.PORT + "/api/");
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        ApiServer api = ApiServer.start();
        PictureStore pictures = PictureStore.start();
        try {
            AppRobot.grantStartPermissions(System.getProperty("start.location", AppRobot.BEIJING));
            Activity screen = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());

            String account = System.getProperty("start.account");
            if (account != null) {
                // The limit of 2 lets the password contain ':'. A value without ':' fails at the
                // password index.
                String[] phoneAndPassword = account.split(":", 2);
                // An account the server already has is used as it stands.
                if (api.userByPhone(phoneAndPassword[0]) == null) {
                    api.addUser(phoneAndPassword[0], phoneAndPassword[1]);
                }
                View root = screen.getWindow().getDecorView();
                ((EditText) root.findViewById(R.id.vAccount)).setText(phoneAndPassword[0]);
                ((EditText) root.findViewById(R.id.vPassword)).setText(phoneAndPassword[1]);
                AppRobot.click(root, "登录");
                follow(screen);
            }
        } finally {
            pictures.stop();
            api.stop();
        }
    }

    /** Lets the app run, opening each activity it starts, and returns the last one reached. */
    private Activity follow(Activity screen) throws Exception {
        Intent[] next = new Intent[1];
        // Opens every requested screen in turn. The loop stops once 30 s of looper time pass with
        // no new start.
        while (idleUntil(() -> (next[0] = AppRobot.nextStarted()) != null)) {
            // Needs an explicit component. An implicit intent fails here.
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next[0]).setup().get();
        }
        show(screen);
        return screen;
    }

    private void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts:  " + AppRobot.visibleTexts(root));
        // createBitmap rejects a zero size, and the root may not have been laid out, so each side
        // is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the file fails.
        File file = new File("target", "start-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
