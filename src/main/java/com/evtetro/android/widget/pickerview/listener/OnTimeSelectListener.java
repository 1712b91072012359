/*
 * A callback that receives the chosen Date and a View when a time is selected.
 */
package com.evtetro.android.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * description：OnTimeSelectListener
 * <p>
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
