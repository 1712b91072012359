package com.android.ui.ptrlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.android.ui.ptrlayout.base.LHFrameLayout;

/**
 * The pull-to-refresh layout the screens put around their content. A pull calls the
 * {@link DefaultRefreshHandler}; the time of the last successful refresh is kept under the key
 * given with {@link #setLastUpdateTimeKey} (in the "ptr_last_update" preferences).
 */
public class LHRefreshLayout extends LHFrameLayout {

    static final String PREFS = "ptr_last_update";

    private String mLastUpdateTimeKey;

    public LHRefreshLayout(Context context) {
        super(context);
    }

    public LHRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLastUpdateTimeKey(String key) {
        mLastUpdateTimeKey = key;
    }

    /**
     * This layout only refreshes; loading more at the end belongs to the list inside
     * (LHRecyclerView), so nothing is shown for it here.
     */
    public void setLoadMoreEnabled(boolean enabled) {
    }

    public void setRefreshHandler(DefaultRefreshHandler handler) {
        setOnRefreshListener(handler == null ? null : () -> handler.onRefreshBegin(this));
    }

    public void refreshComplete() {
        refreshComplete(true);
    }

    /**
     * Hides the refresh indicator.
     *
     * @param success whether the data was refreshed; only then is the update time stored
     */
    public void refreshComplete(boolean success) {
        setRefreshing(false);
        if (success && mLastUpdateTimeKey != null) {
            getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putLong(mLastUpdateTimeKey, System.currentTimeMillis()).apply();
        }
    }
}
