/*
 * Shows a map of clustered user locations with a pin fixed at the screen centre, and finds which
 * group covers the spot under that pin. Once the camera has been still for 1.5 s, the pin jumps
 * and the centre is reverse-geocoded to province, city and district. The presenter turns that
 * address into a group, which fills a panel that switches between loading, error and group states.
 * A single high-accuracy location fix on start moves the camera to the user at zoom 10. The
 * fragment passes its lifecycle calls on to the MapView, and mapPresenter must be injected before
 * onCreateContentView binds it as the layout's handler.
 */
package com.sysanor.hanhua.ui.main.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sysanor.hanhua.MyApplication;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.amap.ClusterOverlay;
import com.sysanor.hanhua.amap.CustomClusterRender;
import com.sysanor.hanhua.amap.RegionItem;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.UserLocation;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.databinding.FragmentMapBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.ui.BaseFragment;
import com.ixvafen.common.utils.DisplayUtil;
import com.ixvafen.common.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * As LocationSource it supplies fixes to the map's my-location layer. It receives reverse-geocode
 * answers as OnGeocodeSearchListener, and gets camera events through the cluster overlay it
 * registers with.
 */
public class MapFragment extends BaseFragment implements LocationSource, AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, MapContract.View, AMap.OnCameraChangeListener {

    private AMap aMap;
    private MapView mapView;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;
    private GeocodeSearch geocodeSearch;
    private Marker locationMarker;
    private ClusterOverlay mClusterOverlay;
    /**
     * In dp; initMap converts it to pixels for the cluster overlay.
     */
    private int clusterRadius = 100;

    /**
     * Where the camera last came to rest; the jump runnable and the retry button look up its
     * target, and it stays null until the first camera stop.
     */
    private CameraPosition mCurrentCameraPosition;
    /**
     * False while the camera is moving and true once it has stopped, so a jump that is already
     * queued does nothing if the map moved again.
     */
    private boolean startQuery = true;

    /**
     * Kept from onCreate because MapView.onCreate is only called later, in initUI, once the
     * binding exists.
     */
    Bundle mSavedInstanceState;
    FragmentMapBinding fragmentMapBinding;

    @Inject
    MapPresenter mapPresenter;
    @Inject
    UserStorage mUserStorage;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        fragmentMapBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, null, false);
        fragmentMapBinding.setHandler(mapPresenter);
        return fragmentMapBinding.getRoot();
    }

    @Override
    public void initInjector() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {
        mapPresenter.attachView(this);
        mapView = fragmentMapBinding.map;
        // The MapView must receive onCreate before initMap asks it for its map; onResume, onPause,
        // onSaveInstanceState and onDestroy are passed on below in the same way.
        mapView.onCreate(mSavedInstanceState);
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The error layout's retry image looks up the group at the map centre again.
        fragmentMapBinding.imgRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                geoSearch(mCurrentCameraPosition.target);
            }
        });
        initMap();
        mapPresenter.loadAllUserLocation();
        showContent(false);
    }

    /**
     * The map itself is set up only once, but a new cluster overlay is built on every call, and
     * this fragment registers with it as the camera listener rather than with aMap.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        mClusterOverlay = new ClusterOverlay(aMap, DisplayUtil.dip2px(getActivity(), clusterRadius),getActivity());
        mClusterOverlay.setClusterRenderer(new CustomClusterRender(getActivity()));
        mClusterOverlay.setOnCameraChangeListener(this);

        // The centre pin is added only once the map reports it has loaded.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addMarkerInScreenCenter();
            }
        });
        // If the finger went down more than 30 px from both side edges, the parent is asked not to
        // intercept, so the map keeps the drag. With a 1080 px wide screen, a touch starting at
        // x=500 stays with the map, while one starting at x=20 or x=1060 can be taken by the
        // parent. ACTION_UP hands control back and resets startX to -1, so moves without a fresh
        // down also go to the parent.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            float startX = -1;
            float screenWidth = DisplayUtil.getScreenSize(getActivity()).x;

            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        break;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mapView.requestDisallowInterceptTouchEvent(false);
                    startX = -1;
                } else {
                    if (startX > 30 && startX < screenWidth - 30) {
                        mapView.requestDisallowInterceptTouchEvent(true);
                    } else {
                        mapView.requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        });
    }

    /**
     * Shows the loading panel, then asks asynchronously for the address within 200 m of the point
     * in AMap coordinates; the answer arrives in onRegeocodeSearched.
     */
    private void geoSearch(LatLng latLng) {
        showLoading();
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void initData() {

    }

    /**
     * With this fragment as location source, the map calls activate to start locating and
     * deactivate to stop it.
     */
    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Pausing stops and destroys the location client; the next activate builds a new one and
        // takes one more fix.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        // A jump still pending from the last camera stop, or an address still being looked up,
        // would query with the view detached.
        handler.removeCallbacks(mStartJumpRunnable);
        geocodeSearch.setOnGeocodeSearchListener(null);
        mapPresenter.detachView();
    }

    /**
     * Fixes that arrive after deactivate, when mListener is null, are dropped. Error code 0 means
     * success: the fix goes to the map's location layer and the camera jumps to it at zoom 10.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);
                LatLng curLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 10f));
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }
    }

    /**
     * A client is created only when none exists, and because it is set to take a single fix, each
     * activation yields at most one camera move.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Cleared so that the next activate creates a new client instead of reusing one that has
        // been destroyed.
        mlocationClient = null;
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter() {
        // Before layout the width is still 0, so the view is measured to get a size; for example,
        // 1080x1920 puts the pin at pixel (540, 960).
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        if (width == 0) {
            mapView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = mapView.getMeasuredWidth();
            height = mapView.getMeasuredHeight();
        }
        Point screenPosition = new Point(width / 2, height / 2);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x,screenPosition.y);
    }

    /**
     * Moves the pin toward a point 125 dp above it on screen, converted back to map coordinates,
     * over 600 ms. The interpolator gives 0 at input 0, 0.375 at 0.25, 0.5 at 0.5, about 0.067 at
     * 0.75 and 0 at 1. So the pin rises about halfway (around 62 dp), then drops back to its
     * start.
     */
    public void startJumpAnimation() {
        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = locationMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= DisplayUtil.dip2px(MyApplication.getInstance(), 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();

        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    /**
     * When the district is empty the township is used instead, so the presenter always receives
     * three parts of the address.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        // Any code but 1000 is a failed lookup, which may carry no address: shown as the error state.
        if (code != 1000) {
            showError();
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String province = regeocodeAddress.getProvince();
        String city = regeocodeAddress.getCity();
        String country = regeocodeAddress.getDistrict();
        if (TextUtils.isEmpty(country)) {
            country = regeocodeAddress.getTownship();
        }
        mapPresenter.getGroupInfoByAddress(province, city, country);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {

    }

    @Override
    public void finishSelf() {
        getActivity().finish();
    }

    /**
     * A null group, which the presenter passes on when the response carries no data, shows the
     * error state instead of the panel.
     */
    @Override
    public void updateGroupInfo(GroupInfo groupInfo) {
        if(groupInfo != null){
            fragmentMapBinding.loadingProgress.setVisibility(View.GONE);
            fragmentMapBinding.layoutError.setVisibility(View.GONE);
            fragmentMapBinding.layoutGroupInfo.setVisibility(View.VISIBLE);
            fragmentMapBinding.tvGroupName.setText(groupInfo.name);
        }else {
            showError();
        }
    }

    /**
     * Each of these three methods leaves exactly one of the loading, error and group panels
     * visible.
     */
    @Override
    public void showLoading() {
        fragmentMapBinding.layoutError.setVisibility(View.GONE);
        fragmentMapBinding.loadingProgress.setVisibility(View.VISIBLE);
        fragmentMapBinding.layoutGroupInfo.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        fragmentMapBinding.loadingProgress.setVisibility(View.GONE);
        fragmentMapBinding.layoutGroupInfo.setVisibility(View.GONE);
        fragmentMapBinding.layoutError.setVisibility(View.VISIBLE);
    }

    /**
     * The group name is shown in the primary colour inside the question; only the positive button
     * acts, passing the group to realChangeGroup, and cancelling changes nothing.
     */
    @Override
    public void showChangeCircleDialog(final GroupInfo info) {

        String dialogContent = "您确定切换到" + info.name +"圈子吗？";

        new MaterialDialog.Builder(getActivity())
                .title("切换圈子提醒")
                .content(StringUtils.colorSpannableString(dialogContent, info.name, getResources().getColor(R.color.colorPrimary)))
                .positiveText("切换")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mapPresenter.realChangeGroup(info);
                    }
                })
                .negativeText("取消")
                .show();
    }

    /**
     * Each location becomes a cluster item titled with province, city and country joined with no
     * separator. An entry that throws while being built is logged and skipped, and the rest are
     * still added. A null list adds nothing.
     */
    @Override
    public void updateUserLocation(List<UserLocation> userLocations) {
        if (userLocations != null) {
            for (UserLocation userLocation : userLocations) {
                try {
                    LatLng latLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude(), false);
                    RegionItem regionItem = new RegionItem(latLng, userLocation.getProvince() + userLocation.getCity() + userLocation.getCountry());
                    if (mClusterOverlay != null) {
                        mClusterOverlay.addClusterItem(regionItem);
                    }
                } catch (Exception e) {
                    Log.e("error location", userLocation.getLatitude() + "," + userLocation.getLongitude());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Any camera movement cancels a pending jump and blocks one already running, so a lookup never
     * starts while the map is being dragged.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        startQuery = false;
        handler.removeCallbacks(mStartJumpRunnable);
    }

    /**
     * Lookups are debounced: if the camera stops at t=0 and moves at t=1 s, nothing happens; if it
     * then stops at t=2 s, the jump and lookup run at t=3.5 s.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        startQuery = true;
        mCurrentCameraPosition = cameraPosition;
        handler.postDelayed(mStartJumpRunnable, 1500);
    }

    /**
     * 自定义一个Runnable类，用于在手指离开地图一段时间之后开始Marker跳动的动画
     */
    private Handler handler = new Handler();
    /**
     * The pin jump and the address lookup for the resting camera centre start together, and only
     * if the camera has not moved since it stopped.
     */
    private Runnable mStartJumpRunnable = new Runnable() {

        @Override
        public void run() {
            if (startQuery) {
                startJumpAnimation();
                geoSearch(mCurrentCameraPosition.target);
            }
        }
    };
}
