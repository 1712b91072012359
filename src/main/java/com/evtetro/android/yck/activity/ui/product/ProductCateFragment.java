/*
 * Single-grid product category screen with its own toolbar title. It requests the series tree once
 * per fragment instance and shows the returned entries in a flexbox grid through
 * ProductCateAdapter. Tapping an item reaches mCallback, which navigates to
 * navigation_product_list with the item's name and id. Holder views follow the view model's flags,
 * and tapping the network-error holder repeats the request.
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
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.ProductCateAdapter;
import com.evtetro.android.yck.databinding.FragmentProductCateBinding;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.android.yck.util.Util;

public class ProductCateFragment extends BaseFragment {
    private FragmentProductCateBinding mBinding;
    private ProductCateViewModel mViewModel;
    private ProductCateAdapter mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentProductCateBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        // Guards against sending the request again when only the view is recreated.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(ProductCateViewModel.class);
            mViewModel.apiGetProductCate();
        }
        initToolBar(-1, mContext.getResources().getString(R.string.title_product), "", null);
        initView();
        return mRootView;
    }

    @Override
    protected void onNetErrClick() {
        mViewModel.apiGetProductCate();
    }

    /**
     * Events whose payload is not an AreaCateOneEntity are ignored.
     */
    private OnEvent mCallback = (view, tag, obj) -> {
        if (obj != null && obj instanceof AreaCateOneEntity) {
            AreaCateOneEntity item = (AreaCateOneEntity) obj;
            Bundle bundle = new Bundle();
            bundle.putString("category_name", item.name);
            // Uses the same "category" and "category_name" keys as ProductBranchFragment for the
            // same destination.
            bundle.putLong("category", item.id);
            Navigation.findNavController(mBinding.rv).navigate(R.id.navigation_product_list, bundle);
        }
    };

    private void initView() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        mBinding.rv.setLayoutManager(layoutManager);
        mAdapter = new ProductCateAdapter(mContext);
        mAdapter.setCallback(mCallback);
        mBinding.rv.setAdapter(mAdapter);

        // Each list from the view model replaces the grid's data, including an empty list.
        mViewModel.getDataList().observe(getViewLifecycleOwner(), result -> {
            if (mAdapter != null) {
                mAdapter.setData(result);
            }
        });

        mViewModel.getHideHolder().observe(getViewLifecycleOwner(), result -> {
            if (result) {
                hideHolderView(mRootView);
            }
        });

        mViewModel.getShowEmptyHolder().observe(getViewLifecycleOwner(), result -> {
            showEmptyHolder(result, mRootView);
            // The hint is set every time this flag emits, even when the holder is hidden.
            setHolderViewHint(Util.getResourceString(mContext, R.string.empty_data), mRootView);
        });

        mViewModel.getShowErrorHolder().observe(getViewLifecycleOwner(), result -> {
            showNetErrHolder(result, mRootView);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is cleared; the view model and its data outlive the view.
        mBinding = null;
    }
}
