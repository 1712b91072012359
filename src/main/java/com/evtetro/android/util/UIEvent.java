package com.evtetro.android.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click helpers for views.
 */
public final class UIEvent {

    /**
     * Taps closer together than this (ms) after an accepted one are dropped.
     */
    static final long MIN_CLICK_INTERVAL = 500;

    private UIEvent() {
    }

    /**
     * Wraps a click listener so that a double tap runs it once.
     */
    public static View.OnClickListener click(View.OnClickListener l) {
        return new View.OnClickListener() {
            private long mLastClick = -MIN_CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - mLastClick < MIN_CLICK_INTERVAL) {
                    return;
                }
                mLastClick = now;
                l.onClick(v);
            }
        };
    }
}
