/*
 * A single no-argument callback for when the selected time changes.
 */
package com.evtetro.android.widget.pickerview.listener;

/**
 * description：ISelectTimeCallback
 * <p>
 */
public interface ISelectTimeCallback {

    void onTimeSelectChanged();
}
