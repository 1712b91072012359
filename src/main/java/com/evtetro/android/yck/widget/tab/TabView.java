/*
 * Base class for one tab's view. A subclass builds the View in onCreateView, and createView makes
 * it focusable and registers this object as its click listener, so a click calls select on the
 * bound Tab. setTab binds a Tab, update pushes that Tab's data through the subclass and mirrors
 * isSelected onto the view, and reset unbinds it and clears the selected state. reset must not run
 * before createView, because it uses the view without a null check.
 */
package com.evtetro.android.yck.widget.tab;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public abstract class TabView implements View.OnClickListener {

    private Context mContext;
    private View mView;
    protected Tab mTab;

    public TabView(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        if (mTab != null) {
            mTab.select();
        }
    }

    public Tab getTab() {
        return mTab;
    }

    public View getView() {
        return mView;
    }

    @UiThread
    public void createView() {
        mView = onCreateView(mContext);
        mView.setFocusable(true);
        mView.setOnClickListener(this);
        // The hook runs after focus and the click listener are set, so a subclass may change
        // either.
        initView(mView);
    }

    protected void initView(@NonNull View tabView) {}

    public void setTab(Tab tabItem) {
        mTab = tabItem;
    }

    public void reset() {
        setTab(null);
        // getView() is null until createView has run, and then this line throws.
        getView().setSelected(false);
    }

    public void update() {
        Tab tabItem = mTab;
        // Both early returns make update a no-op until a Tab is bound and the view is created, so
        // it can be called in any order.
        if (tabItem == null) {
            return;
        }

        View view = mView;
        if (view == null) {
            return;
        }

        update(view, tabItem);
        // The selected flag drives state-based drawables and colours, such as DefaultTabView's
        // text colour list.
        getView().setSelected(tabItem.isSelected());
    }

    public void onTabSelected() {

    }

    public void onTabUnselected() {

    }

    public void onTabReselected() {

    }

    @NonNull
    protected abstract View onCreateView(@NonNull Context context);

    protected abstract void update(@NonNull View tabView, @NonNull Tab tabItem);

    /**
     * Builds a fresh TabView for a given context; the caller still has to call setTab and
     * createView on it.
     */
    public interface TabViewFactory {

        @NonNull
        TabView onCreateTabView(@NonNull Context context);
    }
}
