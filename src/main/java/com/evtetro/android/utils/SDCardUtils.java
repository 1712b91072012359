package com.evtetro.android.utils;

import android.os.Environment;

public class SDCardUtils {

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
