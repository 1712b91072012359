package com.evtetro.android.utils;

import android.content.Context;

/**
 * Holds the application Context. The Application calls init() first thing in onCreate.
 */
public class ContextUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
