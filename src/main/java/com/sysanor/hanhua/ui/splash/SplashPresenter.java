/*
 * Drives splash startup. Once location and storage permissions are granted, it starts a
 * high-accuracy location request, and two seconds later exit decides whether to open login or
 * main. onLocationChanged stores the first good fix in currentLocation and isLocationSuccess, the
 * state that exit reads. When a uid is stored, exit also refreshes the user through UserApi and
 * signs out on a failed refresh while the network is up. attachView must come before
 * startLocation, and detachView ends the presenter's use, because the location client is only
 * created in the constructor.
 */
package com.sysanor.hanhua.ui.splash;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sysanor.hanhua.MyApplication;
import com.sysanor.hanhua.api.user.UserApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.LocationInfo;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.di.PerActivity;
import com.sysanor.hanhua.rong.RongIMUtils;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.FileHelper;
import com.sysanor.hanhua.utils.Navigator;
import com.sysanor.hanhua.utils.SettingPrefUtils;
import com.ixvafen.common.AppManager;
import com.ixvafen.common.utils.NetworkUtils;
import com.ixvafen.common.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.rong.imkit.RongIM;

import javax.inject.Inject;

import rx.functions.Action1;

@PerActivity
public class SplashPresenter implements SplashContract.Presenter, AMapLocationListener {

    SplashContract.View view;
    private String token = "YOUR_RONG_TOKEN";

    /**
     * Set on the first successful fix and never cleared.
     */
    private boolean isLocationSuccess = false;
    /**
     * Allows one extra 2 s wait before falling back; it is cleared on the first retry, so exit
     * checks at most twice.
     */
    private boolean mIsFirstWait = true;
    private BaseActivity activity;
    private UserApi userApi;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Built from the successful fix and handed to main as the serializable "location" extra.
     */
    private LocationInfo currentLocation;
    private UserStorage userStorage;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * presenter; both delayed exit calls go through it, which lets detachView cancel them
     * together.
     */
    private Handler mHandler = new Handler();

    @Inject
    public SplashPresenter(BaseActivity activity, UserApi userApi, UserStorage userStorage) {
        this.activity = activity;
        this.userApi = userApi;
        this.userStorage = userStorage;
        initLocationClient();
    }


    /**
     * The interval 2000 * 1000 ms is 2,000,000 ms, about 33 minutes, and onLocationChanged stops
     * the client after its first good fix, so in practice one fix is used.
     */
    private void initLocationClient() {
        //初始化定位
        mlocationClient = new AMapLocationClient(activity);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000 * 1000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Called about 2 s after location starts. Given a fix and an attached view, it goes to login
     * or main. Otherwise it retries once after another 2 s. If that also fails, it goes on the
     * same way with no location: to login without a stored session, else to main.
     */
    @Override
    public void exit() {

        // Example: if the permission is granted at 0 ms, the first check runs at 2000 ms; with no
        // fix yet, it runs again at 4000 ms, and only if there is still no fix does it take the
        // last branch.
        if (isLocationSuccess && activity != null && view != null) {

            String uid = new UserStorage(activity).getUid();
            if (TextUtils.isEmpty(uid)) {
                Navigator.gotoLogin(activity);
            } else {
                // Navigation below does not depend on the refresh; its outcome is handled only
                // inside the subscriber.
                updateUserInfo(uid);
                Bundle bundle = new Bundle();
                if (null != currentLocation) {
                    bundle.putSerializable("location", currentLocation);
                }
                Navigator.gotoMain(activity, bundle, true);
            }
            view.finishSelf();

        } else if (mIsFirstWait) {
            // Cleared before posting, so the re-run falls through to the last branch instead of
            // waiting again.
            mIsFirstWait = false;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            }, 2000);
        } else {
            // Without a fix, main is opened with a null bundle, so no location extra is passed.
            if (TextUtils.isEmpty(userStorage.getUid())) {
                Navigator.gotoLogin(activity);
            } else {
                Navigator.gotoMain(activity, null, true);
            }
            view.finishSelf();
        }
    }

    /**
     * Fetches the user for uid, passing it as both arguments, and stores the returned data on
     * success.
     */
    private void updateUserInfo(String uid) {
        userApi.getUserInfo(uid, uid)
               .subscribe(new BaseSubscriber<BaseResponseData<User>>(activity) {
                   @Override
                   public void onError(ExceptionHandle.ResponseThrowable e) {
                       // With no network, the error is ignored and the stored user stays. With a
                       // network, any error is treated as an expired session: the IM connection,
                       // the cache and the stored user are cleared, all activities are finished,
                       // and login opens from the application context.
                       if (NetworkUtils.isAvailable(MyApplication.getInstance())) {
                           ToastUtils.showLong(MyApplication.getInstance(), "登录失效请重新登录");
                           RongIM.getInstance().disconnect();
                           FileHelper.clearCache(MyApplication.getInstance());
                           userStorage.clearUserInfo();
                           AppManager.getAppManager().finishAllActivity();
                           Navigator.gotoLogin(MyApplication.getInstance());
                       }

                   }

                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onNext(BaseResponseData<User> userBaseResponseData) {
                       userStorage.saveUser(userBaseResponseData.getData());
                   }
               });
    }

    @Override
    public void autoLogin() {
    }

    @Override
    public void connectRongIM() {
        RongIMUtils.connectServer(userApi, activity);
    }

    @Override
    public void startLocation() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits one Boolean that is true only if both permissions are granted, so
        // denying storage alone also leads to the warning dialog.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                     .subscribe(new Action1<Boolean>() {
                         @Override
                         public void call(Boolean granted) {
                             // Only this branch schedules exit, so without the grant the splash
                             // never moves on by itself.
                             if (granted) {
                                 //开启定位
                                 mlocationClient.startLocation();
                                 //延迟2秒退出启动界面
                                 mHandler.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         exit();
                                     }
                                 }, 2000);
                             } else {
                                 // Neither button schedules exit: the settings button leaves the
                                 // splash open, and the other button quits the app through
                                 // AppManager.
                                 new MaterialDialog.Builder(activity).title("警告")
                                                                     .content("软件需要定位权限，以便根据您的位置为您自动分配聊天室，禁止后软件将无法正常工作")
                                                                     .positiveText("去设置")
                                                                     .negativeText("继续禁止")
                                                                     .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                         @Override
                                                                         public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                             Navigator.gotoPermissionSetting(activity);
                                                                         }
                                                                     })
                                                                     .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                                         @Override
                                                                         public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                             AppManager.getAppManager()
                                                                                       .appExit(activity);
                                                                         }
                                                                     })
                                                                     .build()
                                                                     .show();
                             }
                         }
                     });
    }

    @Override
    public void attachView(@NonNull SplashContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // Drops a pending exit and frees the location client, so nothing arrives after the view
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        // The client is never recreated after this, so startLocation must not run again on this
        // presenter.
        mlocationClient.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // AMap reports success as error code 0; any other code is only logged, which leaves
        // isLocationSuccess unchanged so exit retries or falls back.
        if (amapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            isLocationSuccess = true;
            currentLocation = new LocationInfo();
            currentLocation.latitude = amapLocation.getLatitude();
            currentLocation.longitude = amapLocation.getLongitude();
            currentLocation.province = amapLocation.getProvince();
            currentLocation.city = amapLocation.getCity();
            currentLocation.district = amapLocation.getDistrict();
            currentLocation.street = amapLocation.getStreet();

            // Only the first location ever stored is kept: if preferences already hold one, this
            // fix does not replace it.
            LocationInfo lastedLocation = SettingPrefUtils.getLocationInfo(MyApplication.getInstance());
            if (lastedLocation == null) {
                SettingPrefUtils.saveLocationInfo(MyApplication.getInstance(), currentLocation);
            }
            // Stopping after the first good fix means no further fixes are requested while exit is
            // pending.
            if (mlocationClient.isStarted()) {
                mlocationClient.stopLocation();
            }
        } else {
            Log.e("AmapError", "location Error, ErrCode:"
                    + amapLocation.getErrorCode() + ", errInfo:"
                    + amapLocation.getErrorInfo());
        }
    }
}
