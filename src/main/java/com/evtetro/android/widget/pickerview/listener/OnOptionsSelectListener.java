/*
 * A callback that receives three option indices plus a View when options are selected.
 */
package com.evtetro.android.widget.pickerview.listener;

import android.view.View;

/**
 * description：OnOptionsSelectListener
 * <p>
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int option2, int options3, View v);
}
