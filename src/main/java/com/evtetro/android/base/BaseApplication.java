package com.evtetro.android.base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application: the shared instance and the "language changed" flag that
 * HomeActivity checks on restart. The subclass sets {@link #instance} in onCreate.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;

    private boolean mUpdateLanguage;

    public static Context getContext() {
        return instance;
    }

    public boolean isUpdateLanguage() {
        return mUpdateLanguage;
    }

    public void setUpdateLanguage(boolean updateLanguage) {
        mUpdateLanguage = updateLanguage;
    }
}
