/*
 * Drives an LHRecyclerView inside a Robolectric activity with 30 rows of 100 px each, and counts
 * the load-more and refresh callbacks. Each test scrolls or sends touch events, lets the main
 * looper run a layout pass, then checks the counters, the state flags and the footer text. The
 * last test checks the adapter the list wraps around mRows. It adds one item before the rows and
 * one after them, and item 0 spans every column of a staggered grid.
 */
package com.android.ui.ptrlayout.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The paging rules the list screens rest on: load more at the end until no more, the footer, the
 * pull to refresh, and the wrapper's header offset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LHRecyclerViewTest {

    private Activity mActivity;
    private LHRecyclerView mList;
    private Rows mRows;
    /**
     * Incremented by the load-more listener; the tests compare it to exact counts.
     */
    private int mLoads;
    private int mRefreshes;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mList = new LHRecyclerView(mActivity);
        mList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRows = new Rows(30);
        mList.setAdapter(new LHRecyclerViewAdapter(mRows));
        mList.disableLoadMoreAdvanced();
        mList.setOnLoadMoreListener(() -> mLoads++);
        mList.setOnRefreshListener(() -> mRefreshes++);
        // At 800 px high about eight rows show out of 3000 px of rows, so a 500 px scroll stays
        // far from the end.
        mActivity.setContentView(mList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        layout();
    }

    private void layout() {
        // Layout runs on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private TextView footerText() {
        RecyclerView.Adapter adapter = mList.getAdapter();
        // The last adapter position is the footer. It must be scrolled to and laid out, otherwise
        // findViewByPosition returns null.
        mList.scrollToPosition(adapter.getItemCount() - 1);
        layout();
        View footer = mList.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1);
        // Child 1 of the footer's LinearLayout is taken as its text view.
        return (TextView) ((LinearLayout) footer).getChildAt(1);
    }

    @Test
    public void loadsMoreAtTheEndOnceAtATimeUntilNoMore() {
        mList.scrollBy(0, 500);
        assertEquals("not at the end yet", 0, mLoads);

        // A large scroll reaches the end. After layout, the extra 10 px scroll must still give
        // only one request, since a page is loading.
        mList.scrollBy(0, 100_000);
        layout();
        mList.scrollBy(0, 10);
        assertEquals("one request while the page loads", 1, mLoads);
        assertTrue(mList.isLoadingMore());
        assertEquals("Loading…", footerText().getText().toString());

        // Ten more rows plus setNoMore(false) end the loading state, so reaching the new end
        // requests again.
        mRows.add(10);
        mList.setNoMore(false);
        mList.scrollBy(0, 100_000);
        assertEquals(2, mLoads);

        mList.setNoMore(true);
        // Scrolling up 300 px and back to the end re-enters the end. With noMore set, the count
        // stays at 2.
        mList.scrollBy(0, -300);
        mList.scrollBy(0, 100_000);
        assertEquals("no request after the last page", 2, mLoads);
        assertEquals("No more", footerText().getText().toString());
    }

    @Test
    public void pullingDownAtTheTopRefreshesUntilComplete() {
        long t = SystemClock.uptimeMillis();
        // Down at y 100, then eight moves in 50 px steps to y 500, then up: a 400 px pull from the
        // top.
        mList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 500; y += 50) {
            mList.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        mList.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 500, 0));
        assertEquals(1, mRefreshes);
        assertTrue(mList.isRefreshing());

        mList.refreshComplete();
        assertFalse(mList.isRefreshing());
        layout();
        // A header of at most 1 px counts as closed, so no exact height of zero is required.
        assertTrue("header closed", mList.getLayoutManager().findViewByPosition(0).getHeight() <= 1);
    }

    @Test
    public void wrapperShiftsInnerNotificationsAndFooterSpansStaggeredRows() {
        int[] inserted = new int[2];
        mList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        // The count must grow before the notify so the wrapper's count agrees: 32 rows plus two
        // extra items make 34.
        mRows.count += 2;
        mRows.notifyItemRangeInserted(5, 2);
        // Inner position 5 is reported as 6 because of the one item before the rows.
        assertEquals(6, inserted[0]);
        assertEquals(2, inserted[1]);
        assertEquals(34, mList.getAdapter().getItemCount());

        mList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        layout();
        View header = mList.getLayoutManager().findViewByPosition(0);
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) header.getLayoutParams()).isFullSpan());
    }

    /** count rows of 100 px. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The field is mutable so a test can insert rows without the notifyDataSetChanged in add.
         */
        int count;

        Rows(int count) {
            this.count = count;
        }

        void add(int more) {
            count += more;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The fixed 100 px row height makes every scroll distance predictable.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
