package com.evtetro.android.yck.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that asks a callback, for every touch event, whether it may swipe between pages.
 * With no callback, or while the callback says true, it behaves like a plain ViewPager.
 */
public class CustomViewPager extends ViewPager {

    private InterceptCallback mInterceptCallback;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptCallback(InterceptCallback callback) {
        mInterceptCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSwipe(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSwipe(ev) && super.onTouchEvent(ev);
    }

    private boolean canSwipe(MotionEvent ev) {
        if (mInterceptCallback == null) {
            return true;
        }
        // The page under the finger, so the callback can ask it (e.g. a horizontal list on it).
        View page = null;
        int x = (int) ev.getX() + getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                page = child;
                break;
            }
        }
        return mInterceptCallback.canSwipe(getCurrentItem(), ev, page, this);
    }

    public interface InterceptCallback {
        /**
         * @param position the current page
         * @param page     the page view under the touch, or null
         * @return true to let the pager handle the event as usual, false to leave it to the page
         */
        boolean canSwipe(int position, MotionEvent ev, View page, ViewPager viewPager);
    }
}
