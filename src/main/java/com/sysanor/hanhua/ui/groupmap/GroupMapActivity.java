/*
 * Shows a group's members on a map whose marker style depends on the zoom level. The activity
 * reads a GroupInfo from the launching intent and asks the injected presenter for member
 * locations. Those locations arrive in updateUsers, which draws circular portrait markers off the
 * main thread and moves the camera to a member in the group's city and country. After that, each
 * finished camera change compares the new zoom with the last one across three bands (below 7, 7 up
 * to below 10, and 10 or above). On a band change it swaps between portrait markers, default pins
 * and clusters, sharing mCurrentMarkers, mPortraitTask and mLastedZoom between these steps.
 */
package com.sysanor.hanhua.ui.groupmap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.amap.ClusterItem;
import com.sysanor.hanhua.amap.ClusterOverlay;
import com.sysanor.hanhua.amap.CustomClusterRender;
import com.sysanor.hanhua.amap.RegionItem;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.GlideCircleTransform;
import com.sysanor.hanhua.utils.Navigator;
import com.ixvafen.common.utils.DisplayUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

/**
 * Registered in initUI as the cluster overlay's marker-click and camera-change listener, not
 * directly on the map.
 */
public class GroupMapActivity extends BaseActivity implements GroupMapContract.View, AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener {

    @Inject
    GroupMapPresenter mGroupMapPresenter;
    @Inject
    UserStorage userStorage;

    private MapView mMapView;
    private AMap mAMap;

    /**
     * Kept from onCreate so that initUI can hand it to MapView.onCreate once the layout exists.
     */
    Bundle mSavedInstanceState;
    private GroupInfo mGroupInfo;
    private List<User> mUsers;
    ActivityComponent activityComponent;

    private boolean mIsMapLoaded = false;

    LayoutInflater inflater;

    /**
     * Only logs the zoom reached when the map finishes loading; marker drawing does not wait for
     * this callback.
     */
    private AMap.OnMapLoadedListener mListenerMapLoaded = new AMap.OnMapLoadedListener() {
        @Override
        public void onMapLoaded() {
            Logger.e("zoom:" + mAMap.getCameraPosition().zoom);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        inflater = LayoutInflater.from(this);
    }

    /**
     * Requires a non-null serializable "group" extra; without it the activity finishes and no load
     * starts. With it, the progress dialog stays up until updateUsers hides it on success or the
     * presenter's error handler hides it on failure.
     */
    private void initDataAndHeatMap() {
        Intent dataIntent = getIntent();
        if (dataIntent.hasExtra("group") && dataIntent.getSerializableExtra("group") != null) {
            mGroupInfo = (GroupInfo) dataIntent.getSerializableExtra("group");
            showProgressDialog("正在加载...");
            mGroupMapPresenter.loadUsers(mGroupInfo.id);
        } else {
            finishSelf();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView is not lifecycle-aware here, so resume and pause are forwarded by hand.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_group_map, null);
        return view;
    }

    @Override
    public void initUI() {
        mGroupMapPresenter.attachView(this);
        // init MapView
        mMapView = (MapView) findViewById(R.id.map);
        // MapView.onCreate receives the saved state before getMap is called, so the map can
        // restore itself.
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_map);
        toolbar.setTitle("圈子用户位置");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.nav_arrow_back);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.defaultMarker());// 设置小蓝点的图标
        myLocationStyle.myLocationType(AMap.LOCATION_TYPE_LOCATE);
        myLocationStyle.interval(5000);

        mAMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mAMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        mAMap.setOnMapLoadedListener(mListenerMapLoaded);
        // clusterRadius is 100 at this point, read as dp and converted to pixels once; later
        // changes to the field do not reach the overlay.
        mClusterOverlay = new ClusterOverlay(mAMap, null, DisplayUtil.dip2px(getApplicationContext(), clusterRadius),
                getApplicationContext());
        // 设置聚合点的Marker绘制类，开发者可以根据需要重写ClusterRender类，自定义聚合点的样式。
        mClusterOverlay.setClusterRenderer(new CustomClusterRender(this));
        // Camera and click events reach this activity through the overlay, so onCameraChangeFinish
        // is what drives the band switching.
        mClusterOverlay.setOnMarkerClickListener(this);
        mClusterOverlay.setOnCameraChangeListener(this);

        // Runs after the map, overlay and listeners are set up, because every step that handles
        // the loaded users uses them.
        initDataAndHeatMap();

        showContent(true);
    }

    @Override
    public void initInjector() {
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        activityComponent.inject(this);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map keeps its own state in the same bundle that onCreate later passes back through
        // mSavedInstanceState.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay is nulled after destruction because other methods null-check it before use;
        // the map is cleared before MapView.onDestroy runs last.
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
            mClusterOverlay = null;
        }
        mAMap.clear();
        mAMap.removecache();
        mMapView.onDestroy();
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void updateUsers(List<User> userList) {
        // Stored for later band switches and marker clicks. Portraits are drawn at once whatever
        // the current zoom, and the camera move comes afterwards.
        mUsers = userList;
        hideProgressDialog();

        updateMapUserPortrait(mUsers);
        updateCameraPosition(mUsers);
    }

    private void updateMapUserPortrait(List<User> userList) {
        // Assigned to mPortraitTask so that a band change can cancel it; a cancelled AsyncTask
        // gets onCancelled instead of onPostExecute, so its markers are never added.
        mPortraitTask = new AsyncTask<Void, Void, ArrayList<MarkerOptions>>() {

            @Override
            protected void onPostExecute(ArrayList<MarkerOptions> markerOptionses) {
                super.onPostExecute(markerOptionses);
                // Removes the previous marker set first, so mCurrentMarkers only ever tracks the
                // latest one.
                clearMarkers();
                // 添加多个Marker和不可拖动的Marker
                mCurrentMarkers = mAMap.addMarkers(markerOptionses, false);
            }

            @Override
            protected ArrayList<MarkerOptions> doInBackground(Void... params) {
                ArrayList<MarkerOptions> listMarker = new ArrayList<>();
                for (User user : userList) {
                    try {
                        // The signed-in user is left off the map, matched by uid.
                        if (user.id.equals(userStorage.getUid())) {
                            continue;
                        }
                        // Users without an image URL get the bundled default portrait instead of a
                        // network load.
                        if (TextUtils.isEmpty(user.imageUrl)) {
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.default_portrait_woman);

                            LatLng latLng = new LatLng(user.latitude, user.longitude);
                            final MarkerOptions markerOptions = new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    .position(latLng);
                            listMarker.add(markerOptions);
                        } else {
                            // Blocks this worker thread until Glide delivers a 30 dp circular
                            // bitmap; a failed load throws ExecutionException, which is printed
                            // and skips only this user.
                            Bitmap bitmap = Glide.with(mActivity).load(user.imageUrl)
                                    .asBitmap()
                                    .centerCrop()
                                    .transform(new GlideCircleTransform(mActivity))
                                    .into(DisplayUtil.dip2px(mActivity, 30), DisplayUtil.dip2px(mActivity, 30)).get();
                            LatLng latLng = new LatLng(user.latitude, user.longitude);
                            final MarkerOptions markerOptions = new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    .position(latLng);
                            listMarker.add(markerOptions);
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
                // Markers keep the user order, minus the signed-in user and any failed loads.
                return listMarker;
            }
        }.execute();
    }

    /**
     * Only the first matching member moves the camera. If the list is empty or nobody matches on
     * both city and country (compared case-insensitively), the camera stays where it is.
     */
    private void updateCameraPosition(List<User> users) {
        // 把地图移动到第一个与圈子同城同国家的用户所在位置
        if (users.size() > 0) {
            for (User user : users) {
                if (!TextUtils.isEmpty(user.getCity()) && user.getCity().equalsIgnoreCase(mGroupInfo.city)
                        && !TextUtils.isEmpty(user.getCountry()) && user.getCountry().equalsIgnoreCase(mGroupInfo.country)) {
                    // Zoom 11 with no tilt or bearing lands in the 10-and-above band, the one
                    // whose portrait markers updateUsers has just started drawing.
                    final CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(user.getLatitude(), user.getLongitude()), 11, 0, 0));
                    Handler handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAMap.moveCamera(cameraUpdate);
                        }
                    }, 500);
                    break;
                }
            }
        }
    }

    /**
     * 这个是默认的marker
     */
    private void updateMapByDefaultMarker(List<User> users) {
        // Runs synchronously, unlike the portrait path, because standard pins need no image
        // loading.
        clearMarkers();
        ArrayList<MarkerOptions> listMarker = new ArrayList<>();
        for (User user : users) {
            if (user.id.equals(userStorage.getUid())) {
                continue;
            }
            LatLng latLng = new LatLng(user.latitude, user.longitude);
            final MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.defaultMarker())
                    .position(latLng);
            listMarker.add(markerOptions);
        }

        // 添加多个Marker和不可拖动的Marker   地图上添加marker
        mCurrentMarkers = mAMap.addMarkers(listMarker, false);
    }

    /**
     * 这是一个聚合点
     */
    private void updateMapByCluster(List<User> users) {
        // Unlike the other two paths, there is no uid check here, so the signed-in user is
        // included. Each user becomes a RegionItem labelled with their nickname.
        clearMarkers();
        List<ClusterItem> items = new ArrayList<ClusterItem>();
        for (User user : users) {
            LatLng latLng = new LatLng(user.latitude, user.longitude);
            RegionItem regionItem = new RegionItem(latLng, user.userNickname);
            items.add(regionItem);
        }
        // 添加聚合点
        if (mClusterOverlay != null) {
            mClusterOverlay.addClusterItems(items);
        }
    }

    /**
     * Intermediate camera moves are ignored; all marker work waits for onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Holds markers from the portrait or default-pin path only; cluster markers belong to
     * mClusterOverlay.
     */
    private List<Marker> mCurrentMarkers = null;
    /**
     * Latest portrait task, kept so that a band switch can cancel it.
     */
    private AsyncTask<Void, Void, ArrayList<MarkerOptions>> mPortraitTask;
    private ClusterOverlay mClusterOverlay;
    /**
     * Cluster radius in dp, read once in initUI.
     */
    private int clusterRadius = 100;

    /**
     * Does nothing until updateUsers has supplied a list. For example, going from zoom 8 to 11
     * crosses bands: a running portrait task is cancelled without interrupting its thread, cluster
     * markers are cleared and portraits are redrawn. Going from 11 to 12 changes nothing.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Logger.e("camera change : zoom=" + cameraPosition.zoom);
        if (mUsers == null) {
            return;
        }
        if (isNeedRefreshMarkers(cameraPosition.zoom)) {
            // Portraits still loading for the band being left would land in the new one.
            if (mPortraitTask != null) {
                mPortraitTask.cancel(false);
            }
            // These three branches match the bands tested in isNeedRefreshMarkers.
            if (cameraPosition.zoom >= 10) {
                // users portrait
                if (mClusterOverlay != null) {
                    mClusterOverlay.clearMarkers();
                }
                updateMapUserPortrait(mUsers);
            } else if (cameraPosition.zoom < 10 && cameraPosition.zoom >= 7) {
                // default markers
                if (mClusterOverlay != null) {
                    mClusterOverlay.clearMarkers();
                }
                updateMapByDefaultMarker(mUsers);
            } else if (cameraPosition.zoom < 7) {
                // show clusters
                updateMapByCluster(mUsers);
            }
        }

        // Below 7 the overlay is notified of every finished camera change, not only of band
        // switches.
        if (cameraPosition.zoom < 7) {
            if (mClusterOverlay != null) {
                mClusterOverlay.cameraChange();
            }
        }
        // Recorded after the checks above, so the next call compares against this zoom;
        // onMarkerClick also reads it.
        mLastedZoom = cameraPosition.zoom;
    }

    /**
     * Starts at 4, in the below-7 band, so a first finished change at 7 or higher counts as a
     * switch. A first change below 7 does not count, so no cluster items are added then.
     */
    private float mLastedZoom = 4;

    /**
     * Bands: below 7, 7 up to below 10, and 10 or above; true only when zoom is in a different band
     * from the last zoom.
     */
    private boolean isNeedRefreshMarkers(float zoom) {
        if (mLastedZoom >= 10 && zoom >= 10) {
            return false;
        }
        if (mLastedZoom < 10 && mLastedZoom >= 7 && zoom < 10 && zoom >= 7) {
            return false;
        }
        if (mLastedZoom < 7 && zoom < 7) {
            return false;
        }
        // Reached for any pair in different bands; for example, last 9.5 and new 10.0 returns
        // true.
        return true;
    }

    /**
     * 清理上次的内容
     */
    private void clearMarkers() {
        // Removes the markers from the map but leaves mCurrentMarkers pointing at them until the
        // next addMarkers replaces the list.
        if (mCurrentMarkers != null) {
            for (Marker marker : mCurrentMarkers) {
                marker.remove();
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Clicks open a profile only in the portrait band. The member is found by exact equality
        // of the marker position with the stored coordinates, and the first match wins. Returning
        // false leaves the click unconsumed.
        if (mLastedZoom >= 10) {
            for (User user : mUsers) {
                LatLng latLng = marker.getPosition();
                if (user.latitude == latLng.latitude && user.longitude == latLng.longitude) {
                    Navigator.gotoPersonalInfo(this, user.id, mGroupInfo);
                    return true;
                }
            }
        }
        return false;
    }
}
