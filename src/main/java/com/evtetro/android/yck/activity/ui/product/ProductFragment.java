/*
 * Hosts the product tab page: two child fragments, products and markets, in a view pager bound to
 * a tab layout whose tabs use a custom icon-and-title view. initTab builds the pager and tabs once
 * per view. A tab selection listener then restyles each tab's view through updateTabView as the
 * selection moves. The view model it obtains carries no state of its own.
 */
package com.evtetro.android.yck.activity.ui.product;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.base.TabFragmentPagerAdapter;
import com.evtetro.android.yck.databinding.FragmentProductBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment {

    private ProductViewModel mViewModel;

    private FragmentProductBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentProductBinding.inflate(inflater, container, false);

        mRootView = mBinding.getRoot();

        // Obtained only once per fragment instance; a recreated view reuses it.
        if (mViewModel == null)
            mViewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        // 初始化控件
        initToolBar(-1, mContext.getResources().getString(R.string.title_product), "", null);

        // 初始化 tab
        initTab();

        return mRootView;
    }

    private void initTab() {
        // The tab layout's first child is the strip holding the tab views. Dividers are drawn
        // between them, inset 15dp at top and bottom.
        LinearLayout ll = (LinearLayout) mBinding.tabLayout.getChildAt(0);
        ll.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ll.setDividerDrawable(ContextCompat.getDrawable(mContext,
                R.drawable.shape_tab_divider));
        ll.setDividerPadding(UnitUtil.dip2px(15));
        // 产品和市场Fragment
        List<Fragment> fragments = new ArrayList<>();
        // The list order sets the page index: 0 is products and 1 is markets, matching the
        // positions updateTabView checks.
        fragments.add(new ProductBranchFragment());
        fragments.add(new MarketBranchFragment());
        // 设置viewpager的适配器
        mBinding.viewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // tablayout关联viewpager
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // setupWithViewPager fills tabs from the adapter. They are removed so the two custom tabs
        // can take their place, in the same order as the pages.
        mBinding.tabLayout.removeAllTabs();
        TabLayout.Tab tab_product = mBinding.tabLayout.newTab();
        TabLayout.Tab tab_market = mBinding.tabLayout.newTab();

        View inflateProduct = LayoutInflater.from(mContext).inflate(R.layout.item_product_tab, null);
        View inflateMarket = LayoutInflater.from(mContext).inflate(R.layout.item_product_tab, null);

        tab_product.setCustomView(inflateProduct);
        tab_market.setCustomView(inflateMarket);

        // Initial styles are set by hand because the listener is attached only after the tabs are
        // added; the product tab starts selected.
        updateTabView(inflateProduct, 0, true);
        updateTabView(inflateMarket, 1, false);

        mBinding.tabLayout.addTab(tab_product);
        mBinding.tabLayout.addTab(tab_market);

        mBinding.tabLayout.addOnTabSelectedListener(onTabSelectedListener);

        mBinding.viewPager.setInterceptCallback((o,  ev, view,  viewPager) -> {
            return true;
        });
    }

    /**
     * Restyles a tab's custom view as the selection changes; tabs without a custom view are
     * skipped, and reselecting changes nothing.
     */
    private final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                updateTabView(tabView, tab.getPosition(), true);

            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                updateTabView(tabView, tab.getPosition(), false);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Title and icon come from the position: 0 is the product tab, and any other position is the
     * market tab. Selected means an 18dp icon and 18sp white text; unselected means a 14dp icon
     * and 15sp text in color_808DAD.
     */
    public void updateTabView(View tabView, int position, boolean selected) {
        TextView tabTvTitle = tabView.findViewById(R.id.tv_tab_title);
        Drawable drawable = null;
        if (position == 0) {
            tabTvTitle.setText(R.string.tab_title_product);
            drawable = mContext.getDrawable(selected ? R.drawable.ic_tab_product_press : R.drawable.ic_tab_product_normal);
        } else {
            tabTvTitle.setText(R.string.tab_title_market);
            drawable = mContext.getDrawable(selected ? R.drawable.ic_tab_market_press : R.drawable.ic_tab_market_normal);
        }
        if (drawable != null) {
            int size = selected ? UnitUtil.dip2px(18) : UnitUtil.dip2px(14);
            // setCompoundDrawables uses the drawable's bounds as they are, so they must be set
            // first or the icon takes no space.
            drawable.setBounds(0, 0, size, size);
        }

        tabTvTitle.setCompoundDrawables(drawable, null, null, null);
        tabTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18f : 15f);
        tabTvTitle.setTextColor(mContext.getColor(selected ? R.color.white : R.color.color_808DAD));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the binding is not kept after the view is destroyed.
        mBinding = null;
    }
}
