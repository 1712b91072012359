/*
 * Builds the tabbed area screen: a ViewPager of AreaListFragment pages, one per area category held
 * in GlobalData, with tabs titled by category name and a search button in the toolbar. The
 * arguments supply the title and category id to AreaListTabViewModel. That view model also keeps
 * the category list, the page fragments and the per-page goods slots, so a recreated view reuses
 * the same pages. Each time the view is created, the old AreaListFragment instances are removed
 * from the activity's fragment manager before a new pager adapter is attached over the kept page
 * list.
 */
package com.evtetro.android.yck.activity.ui.area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.evtetro.android.ext.log.Logger;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.base.TabFragmentPagerAdapter;
import com.evtetro.android.yck.databinding.FragmentAreaListTabBinding;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.android.yck.util.GlobalData;

import java.util.ArrayList;
import java.util.List;

public class AreaListTabFragment extends BaseFragment {

    private FragmentAreaListTabBinding mBinding;
    private AreaListTabViewModel mViewModel;
    private TabFragmentPagerAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentAreaListTabBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();

        // Filled once per fragment instance; later view recreations go straight to building the
        // views.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(AreaListTabViewModel.class);

            if (getArguments() != null) {
                mViewModel.mCategoryId = getArguments().getLong("category", 0);
                mViewModel.mName = getArguments().getString("category_name");
            }

            // A view model kept across recreation already holds them.
            if (mViewModel.dataList.isEmpty()) {
                List<AreaCateOneEntity> list = GlobalData.shareInstance().getmAreaCategoryPageList();
                mViewModel.dataList.addAll(list);
                // Every slot of the new array is null, so each AreaListFragment gets no preloaded
                // goods and requests its own first page.
                mViewModel.mGoodsList = new ArrayList[mViewModel.dataList.size()];
            }
        }

        initToolBar();
        initView();
        init(false);

        return mRootView;
    }

    private void initToolBar() {
        initToolBar(0, mViewModel.mName, "", null);
        mBinding.appBar.rightImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_search, null));
        mBinding.appBar.rightImg.setVisibility(View.VISIBLE);
        // The search icon navigates to the search destination through the pager's NavController.
        mBinding.appBar.rightImg.setOnClickListener(v -> Navigation.findNavController(mBinding.vp).navigate(R.id.navigation_search));
    }

    /**
     * The update flag only matters while mFrags is empty, and this class only calls init with
     * false, so pages are appended.
     */
    private void init(boolean update) {

        List<AreaCateOneEntity> labels = mViewModel.dataList;

        // Pages are created once per view model, in label order, so page i always matches label i.
        if (mViewModel.mFrags.size() == 0) {
            for (int i = 0; i < labels.size(); i++) {
                AreaListFragment fragment = new AreaListFragment(labels.get(i), mViewModel.mGoodsList[i]);

                if (update) {
                    mViewModel.mFrags.set(i, fragment);
                } else {
                    mViewModel.mFrags.add(fragment);
                }
            }
        }

        // Keeps three pages on each side of the current one attached.
        mBinding.vp.setOffscreenPageLimit(3);

        // Drop previously attached area pages before attaching the new adapter
        FragmentTransaction ft = mContext.getSupportFragmentManager().beginTransaction();
        // The pages live in the activity's fragment manager, so the sweep catches every
        // AreaListFragment there. The removals run before the pager first lays out its pages; a
        // plain commit also works while a restore is running, and allowing state loss lets it run
        // after state is saved.
        List<Fragment> fragments = mContext.getSupportFragmentManager().getFragments();
        Logger.d("tab","fragment = " + fragments);
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f instanceof AreaListFragment) {
                    ft.remove(f);
                }
            }
            ft.commitAllowingStateLoss();
        }

        // The pages are hosted by the activity's fragment manager rather than a child manager,
        // which is why the sweep above looks there.
        mAdapter = new TabFragmentPagerAdapter(mContext.getSupportFragmentManager(), mViewModel.mFrags);
        mBinding.vp.setAdapter(mAdapter);
        mBinding.tl.setupWithViewPager(mBinding.vp);

        for (int i = 0; i < labels.size(); i++) {
            // setupWithViewPager creates one tab per adapter page; titles are then set by index
            // from the labels, which relies on the page count equalling the label count.
            mBinding.tl.getTabAt(i).setText(labels.get(i).name);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    protected void onNetErrClick() {
    }

    private void initView() {
    }
}
