/*
 * Reads the host app's version name, package name and the FQL_APPKEY manifest meta-data value
 * through the application context, returning null when a lookup fails.
 */
package com.mibenia.paysdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppInfoUtils {

    public static String getAppVersionName(Context context) {
        String versionName = null;
        Context app = context.getApplicationContext();
        // A package the PackageManager cannot find throws; it is printed and versionName stays
        // null.
        try {
            PackageInfo packageInfo = app.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionName;
    }

    public static String getAppMetaData(Context context) {
        String appkey = null;
        Context app = context.getApplicationContext();
        try {
            ApplicationInfo appInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            // metaData is null when the manifest declares no meta-data, so this call throws, is
            // caught below and null is returned; a missing key also yields null.
            appkey = bundle.getString("FQL_APPKEY");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return appkey;
    }

    public static String getAppPackageName(Context context) {
        return context.getApplicationContext().getPackageName();
    }
}
