/*
 * Sets up a pull-to-refresh layout and a RecyclerView that scroll inside other scrolling content.
 * initNestedView turns off the outer layout's refresh, and turns on nested scrolling without
 * overscroll effects on the list. updatePtrStatus then lets an LHRecyclerView pull to refresh only
 * while its first item is fully visible. Null arguments are skipped.
 */
package com.evtetro.android.yck.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ui.ptrlayout.LHRefreshLayout;
import com.android.ui.ptrlayout.base.LHFrameLayout;
import com.android.ui.ptrlayout.recycler.LHRecyclerView;

public class RecyclerHelperUtil {
    public static void initNestedView(LHRefreshLayout ptrLayout, RecyclerView recyclerView) {
        initNestedPtrLayout(ptrLayout);
        initNestedRecyclerView(recyclerView);
    }

    public static void initNestedPtrLayout(LHRefreshLayout ptrLayout) {
        if (null != ptrLayout) {
            ptrLayout.setEnabled(false);
            ptrLayout.setRefreshEnabled(false);
            ptrLayout.disableWhenHorizontalMove(true);
        }
    }

    public static void initNestedRecyclerView(RecyclerView recyclerView) {
        if (null != recyclerView) {
            recyclerView.setNestedScrollingEnabled(true);
            // OVER_SCROLL_NEVER removes the edge glow that would otherwise show when the nested
            // list hits its ends.
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            setRecyclerViewFriction(recyclerView);
            if (recyclerView instanceof LHRecyclerView) {
                ((LHRecyclerView) recyclerView).setPullRefreshEnabled(false);
            }
        }
    }

    /**
     * When the first item is not fully visible, pull-to-refresh is off and parents are asked not
     * to intercept touches, so drags scroll the list. An LHFrameLayout has refresh turned off
     * regardless of the flag.
     */
    public static void updatePtrStatus(final View recyclerView, final boolean firstItemCompelteVisible, boolean isRefreshComplete) {
        if (recyclerView instanceof LHRecyclerView) {
            ((LHRecyclerView) recyclerView).setPullRefreshEnabled(firstItemCompelteVisible);
            ((LHRecyclerView) recyclerView).requestDisallowInterceptTouchEvent(!firstItemCompelteVisible);
        } else if (recyclerView instanceof LHFrameLayout) {
            ((LHFrameLayout) recyclerView).setRefreshEnabled(false);
        }
    }

    public static void setRecyclerViewFriction(RecyclerView rv) {
    }
}
