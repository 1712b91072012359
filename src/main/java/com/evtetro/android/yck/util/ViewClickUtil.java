/*
 * Temporarily disables a view after a click so repeated taps are ignored, then re-enables it
 * through the view's own message queue after the given delay.
 */
package com.evtetro.android.yck.util;

import android.view.View;

/**
 * View点击工具类
 */
public class ViewClickUtil {

    /**
     * view控件再点击后禁用，防止次数用户连续点击
     * @param view 控件
     * @param timeMillis 再次启用是间
     */
    public static void preventViewMultipleClick(final View view, int timeMillis){
        if(null != view){
            try{
                view.setClickable(false);
                view.setEnabled(false);
                // Both flags are restored together; exceptions here and when disabling are
                // swallowed.
                view.postDelayed(() -> {
                    try {
                        view.setClickable(true);
                        view.setEnabled(true);
                    }catch (Exception e){
                    }
                }, timeMillis);
            }catch (Exception e){
            }

        }
    }

}
