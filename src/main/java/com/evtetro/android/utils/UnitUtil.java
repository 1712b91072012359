package com.evtetro.android.utils;

import android.content.Context;

/**
 * dp to pixel conversion and screen size, by the application Context when none is given.
 */
public class UnitUtil {

    public static int dip2px(float dp) {
        return dip2px(ContextUtil.getContext(), dp);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return ContextUtil.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
