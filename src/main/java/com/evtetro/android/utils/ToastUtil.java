package com.evtetro.android.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Callers go through the shared instance: {@code ToastUtil.sToastUtil.shortDuration(c, s).show()}.
 */
public class ToastUtil {
    public static ToastUtil sToastUtil = new ToastUtil();

    public Toast shortDuration(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
