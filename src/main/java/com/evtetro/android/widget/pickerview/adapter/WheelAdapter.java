/*
 * Gives a wheel its item count, items by index, and an item's index.
 */
package com.evtetro.android.widget.pickerview.adapter;

/**
 * description：WheelAdapter
 * <p>
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
