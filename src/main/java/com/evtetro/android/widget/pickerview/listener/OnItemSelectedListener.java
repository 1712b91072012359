package com.evtetro.android.widget.pickerview.listener;

/**
 * description：OnItemSelectedListener
 * <p>
 */
public interface OnItemSelectedListener {

    /**
     * 滚轮选中回调
     *
     * @param index 点击位置的
     */
    void onItemSelected(int index);
}
