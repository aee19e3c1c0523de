/*
 * Checks the map of the current circle's members. A group with fixed id "g1" and two located
 * members are seeded; MainActivity's menu starts GroupMapActivity with the group, and tapping just
 * above the other member's point on the map must start PersonalInfoActivity for that member and
 * group. A map started without a group must finish at once. The amap.location system property is
 * process-wide, so tearDown clears it before the next test.
 */
package com.sysanor.hanhua.ui.groupmap;

import static com.sysanor.hanhua.AppRobot.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.sysanor.hanhua.AppRobot;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.ui.main.MainActivity;
import com.sysanor.hanhua.ui.personalinfo.PersonalInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/** Job 30: the current circle's members on a map; a member's marker opens their info. */
@RunWith(RobolectricTestRunner.class)
public class GroupMapTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        AppRobot.grantStartPermissions(AppRobot.BEIJING);
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
        server.stop();
    }

    /**
     * Each member gets the group id "g1" and a location, so the map has a point to draw for them.
     */
    private ApiServer.User member(String phone, double lat, double lng) {
        ApiServer.User u = server.addUser(phone, "secret1");
        u.currentGroupId = "g1";
        u.located = true;
        u.latitude = lat;
        u.longitude = lng;
        u.province = u.city = "北京市";
        u.country = "东城区";
        return u;
    }

    @Test
    public void membersMarkerOpensTheirInfo() {
        ApiServer.Group group = new ApiServer.Group();
        group.id = "g1";
        group.name = group.country = "东城区";
        group.province = group.city = "北京市";
        // Put in by hand with the id "g1" so it matches the currentGroupId given to each member.
        server.groups.put(group.id, group);
        ApiServer.User me = member("13800000060", 39.91, 116.40);
        ApiServer.User other = member("13800000061", 39.93, 116.42);
        AppRobot.signIn(me);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The circle name showing on the main screen means the current group has loaded, so the
        // menu item can act on it.
        assertTrue(idleUntil(() -> "东城区".equals(((TextView) main.findViewById(R.id.tv_circle_name)).getText().toString())));
        // Menu item 1 is the entry that opens the members' map.
        shadowOf(main).clickMenuItem(1);
        Intent mapIntent = AppRobot.awaitStarted(GroupMapActivity.class);
        assertEquals("g1", ((GroupInfo) mapIntent.getSerializableExtra("group")).id);

        Activity map = Robolectric.buildActivity(GroupMapActivity.class, mapIntent).setup().get();
        MapView mapView = (MapView) map.findViewById(R.id.map);
        // Zoom 11 is waited for as the sign that the map has set its camera on the members.
        assertTrue(idleUntil(() -> mapView.getMap().getCameraPosition().zoom == 11));
        // The portrait stands above its point.
        Point at = mapView.getMap().getProjection().toScreenLocation(new LatLng(other.latitude, other.longitude));
        // Ten pixels up from the projected point hits the portrait rather than the point's own
        // spot.
        at.offset(0, -10);
        Intent[] opened = new Intent[1];
        // The tap is retried until something starts, since markers may not be placed when the zoom
        // check passes.
        assertTrue(idleUntil(() -> {
            AppRobot.tap(mapView, at.x, at.y);
            opened[0] = AppRobot.nextStarted();
            return opened[0] != null;
        }));
        assertEquals(PersonalInfoActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(other.id, opened[0].getStringExtra("userId"));
        assertEquals("g1", ((GroupInfo) opened[0].getSerializableExtra("group")).id);
    }

    @Test
    public void withoutAGroupTheMapCloses() {
        // Built with no "group" extra, the map screen finishes straight away.
        assertTrue(Robolectric.buildActivity(GroupMapActivity.class).setup().get().isFinishing());
    }
}
