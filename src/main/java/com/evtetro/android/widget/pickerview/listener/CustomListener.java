package com.evtetro.android.widget.pickerview.listener;

import android.view.View;

/**
 * description：CustomListener
 * <p>
 */
public interface CustomListener {
    /**
     * 用户自定义实现layout
     *
     * @param v
     */
    void customLayout(View v);
}
