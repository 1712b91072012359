package com.evtetro.android.yck.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The home app bar's behavior. It remembers the list that scrolls with the bar, so the screen can
 * ask whether that list is at its top (pull to refresh is allowed only then).
 */
public class HomeAppBarFlingBehavior extends AppBarLayout.Behavior {

    private View mNestedChild;

    public HomeAppBarFlingBehavior() {
    }

    public HomeAppBarFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        mNestedChild = target;
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    /**
     * True when no list has scrolled with the bar yet, or that list cannot scroll further up.
     */
    public boolean nestedChildScrollToTop() {
        return mNestedChild == null || !mNestedChild.canScrollVertically(-1);
    }
}
