package com.android.ui.ptrlayout;

import com.android.ui.ptrlayout.base.LHFrameLayout;

/**
 * Told by an {@link LHRefreshLayout} when the user has pulled it to refresh; the handler loads
 * the data and then calls refreshComplete() on the layout.
 */
public abstract class DefaultRefreshHandler {

    public abstract void onRefreshBegin(LHFrameLayout frame);
}
