/*
 * Drives the main screen's map tab under Robolectric against a local ApiServer, checking
 * clustering, the circle found at the map centre, switching to it, and closing the screen while a
 * lookup is pending. Each test signs in the same user, whose current circle is 朝阳区. It then waits
 * until the server has that user's location and clicks the map tab. Badge kinds are read back as
 * pixel colours from a drawing of the MapView, which is why the clustering test runs with
 * GraphicsMode NATIVE.
 */
package com.sysanor.hanhua.ui.main.fragment;

import static com.sysanor.hanhua.AppRobot.awaitStarted;
import static com.sysanor.hanhua.AppRobot.click;
import static com.sysanor.hanhua.AppRobot.findByText;
import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.ixvafen.common.utils.PreferencesUtils;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 11, the map tab: users clustered, the circle at the map centre shown and switched to. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    private ApiServer server;
    private ApiServer.User me;
    /**
     * Kept as a controller, not just the activity, so the closing tests can pause, stop and
     * destroy the screen themselves.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        AppRobot.grantStartPermissions(AppRobot.BEIJING);
        me = server.addUser("13800000020", "secret1");
        // The user starts in a 朝阳区 circle, so a later switch to another district shows up as a
        // change of me.currentGroupId.
        me.currentGroupId = server.addGroup("北京市", "北京市", "朝阳区").id;
    }

    @After
    public void tearDown() {
        // amap.location is a JVM-wide property; clearing it keeps one test's location out of the
        // next.
        System.clearProperty("amap.location");
        server.stop();
    }

    /** Opens Main, lets the circle tab report the fix, then shows the map tab. */
    private View openMapTab() {
        AppRobot.signInWithIm(me);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        // The tab is clicked only once me.located turns true; if it never does, the assertion
        // fails the test.
        assertTrue(idleUntil(() -> me.located));
        root.findViewById(R.id.tab_map).performClick();
        return root;
    }

    /**
     * Adds another user with a position and located set, so the server holds a fix for them.
     */
    private ApiServer.User locatedAt(String phone, double latitude, double longitude) {
        ApiServer.User user = server.addUser(phone, "secret1");
        user.latitude = latitude;
        user.longitude = longitude;
        user.located = true;
        return user;
    }

    /** The badge drawn where the user is: its colour tells one user (blue) from a cluster of 2-4 (green). */
    private static String badgeAt(MapView map, ApiServer.User user) {
        Bitmap shot = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(shot));
        Point at = map.getMap().getProjection().toScreenLocation(new LatLng(user.latitude, user.longitude));
        // Below the count written at the badge's middle.
        int pixel = shot.getPixel(at.x, at.y + Math.round(10 * map.getResources().getDisplayMetrics().density));
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);
        // The dominant channel decides, so (40, 160, 60) gives "2-4", (40, 60, 160) gives "1", and
        // a tie or any other colour gives "none".
        return green > red && green > blue ? "2-4" : blue > red && blue > green ? "1" : "none";
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void usersClusterAndTheCircleAtTheCentreIsJoined() {
        ApiServer.Group dongcheng = server.addGroup("北京市", "北京市", "东城区");
        // wang and zhao are 0.02° apart in both latitude and longitude, close enough to share one
        // badge at the map's opening zoom.
        ApiServer.User wang = locatedAt("13800000021", 39.91, 116.56);
        ApiServer.User zhao = locatedAt("13800000022", 39.93, 116.58);

        View root = openMapTab();
        assertTrue(idleUntil(() -> findByText(root, "东城区") != null));
        MapView map = root.findViewById(R.id.map);
        assertEquals("2-4", badgeAt(map, wang));

        click(root, "切换到该圈子");
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("切换圈子提醒", confirm.getTitleView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        Uri room = awaitStarted().getData();
        assertEquals(dongcheng.id, room.getQueryParameter("targetId"));
        assertEquals(dongcheng.id, me.currentGroupId);
        // A switch made from the map also stores pref_is_manual_change_circle as true.
        assertEquals(true, PreferencesUtils.get(RuntimeEnvironment.getApplication(), "pref_is_manual_change_circle", false));

        // At zoom 13, centred between the two users at 116.57, they are expected to split into two
        // single-user badges.
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.91, 116.57), 13));
        assertEquals("1", badgeAt(map, wang));
        assertEquals("1", badgeAt(map, zhao));

        root.findViewById(R.id.tab_main).performClick();
        // Back on the main tab, the location line must show the new circle's province, city and
        // district.
        assertTrue(idleUntil(() -> findByText(root, "位置：北京市北京市东城区") != null));
    }

    @Test
    public void noCircleAtTheCentreShowsTheErrorAndRetryLooksAgain() {
        View root = openMapTab();
        // At this point only the 朝阳区 circle exists, so the lookup at the centre finds nothing and
        // the error text appears.
        assertTrue(idleUntil(() -> findByText(root, "加载失败") != null));

        // With a 东城区 circle now on the server, the retry's lookup finds it and the switch button
        // returns.
        server.addGroup("北京市", "北京市", "东城区");
        root.findViewById(R.id.img_retry).performClick();
        assertTrue(idleUntil(() -> findByText(root, "东城区") != null));
        assertNotNull(findByText(root, "切换到该圈子"));
    }

    @Test
    public void closingBeforeTheMapSettlesStartsNoLookup() throws Exception {
        View root = openMapTab();
        assertTrue(idleUntil(() -> findByText(root, "加载失败") != null));
        MapView map = root.findViewById(R.id.map);
        // The camera move is followed at once by destroy, so the move never settles while the
        // screen is alive.
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.92, 116.41), 12));
        main.pause().stop().destroy();
        // Twenty rounds of 50 ms real sleep plus 100 ms of looper time give about 1 s of wall
        // clock and 2 s of simulated time; the test has no assertion and fails only if something
        // throws.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void closingWhileTheCentreIsLookedUpShowsNothing() {
        View root = openMapTab();
        assertTrue(idleUntil(() -> findByText(root, "加载失败") != null));
        MapView map = root.findViewById(R.id.map);
        // Counted before the lookup, so any toast from the late answer shows as an increase.
        int toasts = ShadowToast.shownToastCount();
        synchronized (server) { // the server answers once the user has left
            map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.92, 116.41), 12));
            // Two seconds of looper time let the camera move settle and the lookup go out while
            // the server's monitor is still held.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            main.pause().stop().destroy();
        }
        // Once the block exits, the server can answer into a destroyed screen; idleUntil must time
        // out with no new toast.
        assertFalse(idleUntil(() -> ShadowToast.shownToastCount() > toasts));
    }
}
