/*
 * Two-pane category browser. The left list shows top-level entries from the tree-list request, and
 * the right flexbox shows the children of the selected entry. On first load, the first entry's
 * children fill the right pane. Tapping a child stores its own child list in GlobalData and
 * navigates to navigation_area_cate_second with its id and name. Loading, empty and error holder
 * views follow LiveData flags from the view model.
 */
package com.evtetro.android.yck.activity.ui.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.ProductLeftAdapter;
import com.evtetro.android.yck.adapter.ProductRightAdapter;
import com.evtetro.android.yck.databinding.FragmentProductBranchBinding;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.android.yck.util.GlobalData;
import com.evtetro.android.yck.util.Util;
import com.evtetro.hawaer.qasdk.callback.CommonCallback;

public class MarketBranchFragment extends BaseFragment {
    private MarketBranchViewModel mViewModel;

    private FragmentProductBranchBinding mBinding;

    private ProductLeftAdapter mLeftAdapter;
    private ProductRightAdapter mRightAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentProductBranchBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        // The fragment instance can outlive its view, for example on the back stack, so this check
        // fires the request once per fragment, not on every view recreation.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(MarketBranchViewModel.class);
            mViewModel.apiGetTreeList();
        }

        initView();
        return mRootView;
    }

    /**
     * Called by the left adapter when an entry is selected; it replaces the right pane with that
     * entry's children.
     */
    CommonCallback<AreaCateOneEntity> mSelectedTabCallback = new CommonCallback<AreaCateOneEntity>() {
        @Override
        public void onCallback(AreaCateOneEntity item) {
            if (item != null) {
                mRightAdapter.setData(item.valueList);
            }
        }
    };


    private final CommonCallback<AreaCateOneEntity> mItemClickCallback = new CommonCallback<AreaCateOneEntity>() {
        @Override
        public void onCallback(AreaCateOneEntity item) {
            if (item != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("id", item.id);
                bundle.putString("category_name", item.name);
                // The child list is stored globally before navigation so the destination can read
                // it; only the id and name go in the bundle.
                GlobalData.shareInstance().setCateOneEntityList(item.valueList);
                Navigation.findNavController(mBinding.rvRight).navigate(R.id.navigation_area_cate_second, bundle);
            }

        }
    };

    private void initView() {
        mBinding.rvRight.setLayoutManager(new FlexboxLayoutManager(mContext));
        mLeftAdapter = new ProductLeftAdapter(mContext, mSelectedTabCallback);
        mRightAdapter = new ProductRightAdapter(mContext, mItemClickCallback);
        mBinding.rvLeft.setAdapter(mLeftAdapter);
        mBinding.rvRight.setAdapter(mRightAdapter);

        // Observed with the view lifecycle so that a recreated view receives the latest list
        // again. A null or empty list still goes to the left adapter but leaves the right pane as
        // it was.
        mViewModel.getDataList().observe(getViewLifecycleOwner(), list -> {
            mLeftAdapter.setData(list);
            if (list != null && list.size() > 0) {
                AreaCateOneEntity item = list.get(0);
                if (item != null) {
                    mRightAdapter.setData(item.valueList);
                }
            }
        });
        // Only a true value hides the holder; false is ignored.
        mViewModel.getHideHolder().observe(getViewLifecycleOwner(), result -> {
            if (result) {
                hideHolderView(mRootView);
            }
        });

        mViewModel.getShowEmptyHolder().observe(getViewLifecycleOwner(), result -> {
            showEmptyHolder(result, mRootView);
            // The hint is set on every emission, whether the empty holder is shown or hidden.
            setHolderViewHint(Util.getResourceString(mContext, R.string.empty_data), mRootView);
        });

        mViewModel.getShowErrorHolder().observe(getViewLifecycleOwner(), result -> {
            showNetErrHolder(result, mRootView);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, while the view model and its loaded list stay
        // with the fragment.
        mBinding = null;
    }
}
