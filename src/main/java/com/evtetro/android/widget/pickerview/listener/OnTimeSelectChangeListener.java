package com.evtetro.android.widget.pickerview.listener;

import java.util.Date;

/**
 * description：OnTimeSelectChangeListener
 * <p>
 * 时间选择实时改变的接口回调
 */

public interface OnTimeSelectChangeListener {

    /**
     * @param date 实时选择的时间
     */
    void onTimeSelectChanged(Date date);
}
