package com.android.ui.ptrlayout.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evtetro.android.base.R;

/**
 * A RecyclerView with pull to refresh and load more, both on by default. Its adapter must be an
 * {@link LHRecyclerViewAdapter}, which puts this list's refresh header before the items and its
 * load-more footer after them.
 * <ul>
 * <li>Pulling down at the top opens the header; released past its full height it refreshes
 * (OnRefreshListener) until {@link #refreshComplete()}.</li>
 * <li>Scrolling to the last item (or a few before it, unless {@link #disableLoadMoreAdvanced()})
 * loads more (OnLoadMoreListener) until {@link #setNoMore} or {@link #refreshComplete()}; after
 * setNoMore(true) the footer says so and no more pages are asked for.</li>
 * </ul>
 */
public class LHRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 0.5f;
    /**
     * The closed header keeps one pixel: the layout managers drop an item of no height at the
     * top, and the pull needs the header laid out to know the list is at its top.
     */
    private static final int HEADER_CLOSED = 1;

    private final LinearLayout mHeader;
    private final TextView mHeaderText;
    private final ProgressBar mHeaderProgress;
    private final LinearLayout mFooter;
    private final TextView mFooterText;
    private final ProgressBar mFooterProgress;
    private final int mRefreshHeight;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private int mLoadMoreAdvance = 2;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mEmptyView;
    private LHRecyclerViewAdapter mWrapAdapter;

    /** Finger position of the last move, and how far the header has taken of the gesture. */
    private float mLastY;
    private float mConsumedY;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
            updateFooter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public LHRecyclerView(Context context) {
        this(context, null);
    }

    public LHRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRefreshHeight = (int) (56 * density);
        mHeader = newRow(context, HEADER_CLOSED);
        mHeader.setGravity(Gravity.CENTER);
        mHeaderProgress = (ProgressBar) mHeader.getChildAt(0);
        mHeaderText = (TextView) mHeader.getChildAt(1);
        mFooter = newRow(context, 0);
        mFooter.setMinimumHeight((int) (44 * density));
        mFooterProgress = (ProgressBar) mFooter.getChildAt(0);
        mFooterText = (TextView) mFooter.getChildAt(1);
    }

    private static LinearLayout newRow(Context context, int height) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        row.addView(progress);
        TextView text = new TextView(context);
        text.setPadding(16, 0, 0, 0);
        row.addView(text);
        return row;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter instanceof LHRecyclerViewAdapter ? (LHRecyclerViewAdapter) adapter : null;
        if (mWrapAdapter != null) {
            mWrapAdapter.setHeaderAndFooter(mHeader, mFooter);
            mWrapAdapter.registerAdapterDataObserver(mDataObserver);
        }
        super.setAdapter(adapter);
        updateEmptyView();
        updateFooter();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        updateFooter();
    }

    /**
     * Loads more only once the last item shows, not a few items before.
     */
    public void disableLoadMoreAdvanced() {
        mLoadMoreAdvance = 0;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Ends loading a page; noMore says whether the last page has arrived.
     */
    public void setNoMore(boolean noMore) {
        mLoadingMore = false;
        mNoMore = noMore;
        updateFooter();
    }

    /**
     * Ends a refresh (closes the header) and a page being loaded.
     */
    public void refreshComplete() {
        mRefreshing = false;
        mLoadingMore = false;
        setHeaderHeight(HEADER_CLOSED);
        updateFooter();
    }

    /**
     * Shows emptyView instead of this list while the inner adapter has no items.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getRawY();
            mConsumedY = 0;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mPullRefreshEnabled && mWrapAdapter != null && !mRefreshing) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                int height = mHeader.getLayoutParams().height;
                if (isAtTop() && (dy > 0 || height > HEADER_CLOSED)) {
                    int newHeight = Math.max(HEADER_CLOSED, (int) (height + dy * DRAG_RATE));
                    setHeaderHeight(newHeight);
                    mHeaderText.setText(newHeight >= mRefreshHeight ? R.string.ptr_release_to_refresh
                            : R.string.ptr_pull_to_refresh);
                    // The list must not scroll by the part of the move the header took.
                    mConsumedY += dy;
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (mHeader.getLayoutParams().height >= mRefreshHeight) {
                    startRefresh();
                } else {
                    setHeaderHeight(HEADER_CLOSED);
                }
            }
        }
        if (mConsumedY == 0) {
            return super.onTouchEvent(e);
        }
        MotionEvent shifted = MotionEvent.obtain(e);
        shifted.offsetLocation(0, -mConsumedY);
        boolean handled = super.onTouchEvent(shifted);
        shifted.recycle();
        return handled;
    }

    /**
     * Whether the header is laid out at the top of the list.
     */
    private boolean isAtTop() {
        return mHeader.getParent() == this && mHeader.getTop() >= getPaddingTop();
    }

    private void startRefresh() {
        mRefreshing = true;
        setHeaderHeight(mRefreshHeight);
        mHeaderText.setText(R.string.ptr_refreshing);
        mHeaderProgress.setVisibility(VISIBLE);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void setHeaderHeight(int height) {
        if (height == HEADER_CLOSED) {
            mHeaderProgress.setVisibility(GONE);
        }
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            mHeader.setLayoutParams(lp);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (!mLoadMoreEnabled || mLoadMoreListener == null || mWrapAdapter == null
                || mLoadingMore || mNoMore || mRefreshing) {
            return;
        }
        int lastItem = mWrapAdapter.getItemCount() - 2;
        if (lastItem >= 1 && lastVisiblePosition() >= lastItem - mLoadMoreAdvance) {
            mLoadingMore = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        int last = NO_POSITION;
        if (manager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        return last;
    }

    /**
     * The footer shows "loading" while a page loads, "no more" after the last page, else nothing.
     */
    private void updateFooter() {
        boolean hasItems = mWrapAdapter != null && mWrapAdapter.getInnerAdapter().getItemCount() > 0;
        boolean show = mLoadMoreEnabled && hasItems && (mLoadingMore || mNoMore);
        mFooterProgress.setVisibility(mLoadingMore ? VISIBLE : GONE);
        mFooterText.setText(mLoadingMore ? R.string.ptr_loading_more : R.string.ptr_no_more);
        ViewGroup.LayoutParams lp = mFooter.getLayoutParams();
        int height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        if (lp.height != height) {
            lp.height = height;
            mFooter.setLayoutParams(lp);
        }
    }

    private void updateEmptyView() {
        if (mEmptyView != null && mWrapAdapter != null) {
            boolean empty = mWrapAdapter.getInnerAdapter().getItemCount() == 0;
            mEmptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
