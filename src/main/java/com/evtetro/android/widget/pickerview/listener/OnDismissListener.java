/*
 * A single callback that receives an untyped object on dismissal.
 */
package com.evtetro.android.widget.pickerview.listener;

/**
 * description：OnDismissListener
 * <p>
 */
public interface OnDismissListener {

    void onDismiss(Object o);
}
