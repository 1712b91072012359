/*
 * A callback that receives all three option indices whenever the selection changes.
 */
package com.evtetro.android.widget.pickerview.listener;

/**
 * description：OnOptionsSelectChangeListener
 * <p>
 */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
