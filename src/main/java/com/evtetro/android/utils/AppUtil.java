package com.evtetro.android.utils;

import android.content.pm.PackageManager;

/**
 * Facts about this app, read through the application Context.
 */
public class AppUtil {

    public static String getAppPackageName() {
        return ContextUtil.getContext().getPackageName();
    }

    /**
     * The manifest's versionName, or "" when the package can't be read.
     */
    public static String getVersionName() {
        try {
            return ContextUtil.getContext().getPackageManager()
                    .getPackageInfo(getAppPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
