package com.android.ui.ptrlayout.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh container for one content view (a SwipeRefreshLayout). Besides setEnabled,
 * pulling can be switched off while the content is elsewhere than at its top
 * ({@link #setRefreshEnabled}), and a gesture that starts sideways (e.g. over a banner) can be
 * kept from becoming a pull ({@link #disableWhenHorizontalMove}).
 */
public class LHFrameLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private boolean mRefreshEnabled = true;
    private boolean mDisableWhenHorizontalMove;
    private boolean mHorizontalMove;
    private float mDownX;
    private float mDownY;

    public LHFrameLayout(Context context) {
        this(context, null);
    }

    public LHFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    /**
     * With pulling switched off the content counts as scrollable upwards, so no pull starts.
     */
    @Override
    public boolean canChildScrollUp() {
        return !mRefreshEnabled || super.canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mHorizontalMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                if (mDisableWhenHorizontalMove && !mHorizontalMove && dx > mTouchSlop
                        && dx > Math.abs(ev.getY() - mDownY)) {
                    mHorizontalMove = true;
                }
                break;
            default:
                break;
        }
        return !mHorizontalMove && super.onInterceptTouchEvent(ev);
    }
}
