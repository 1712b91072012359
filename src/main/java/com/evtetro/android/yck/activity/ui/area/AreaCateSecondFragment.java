/*
 * Second-level category screen with two lists. The left list shows categories copied from
 * GlobalData; the right flex grid shows the children of the selected one. The selected index lives
 * in the view model's mMainSel LiveData: left taps set it, and its observer highlights the row,
 * fills the grid and toggles the empty placeholder. Tapping a grid item opens the product list or,
 * when it has children, stores them in GlobalData and opens the tab list. The data is already in
 * memory, so there is no network retry.
 */
package com.evtetro.android.yck.activity.ui.area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.AreaCateLeftAdapter;
import com.evtetro.android.yck.adapter.AreaCateTwoAdapter;
import com.evtetro.android.yck.databinding.FragmentAreaCateSecondBinding;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.android.yck.util.GlobalData;
import com.evtetro.android.yck.util.Util;

import java.util.List;

/**
 * 第二级产品分类
 *
 */
public class AreaCateSecondFragment extends BaseFragment {
    private FragmentAreaCateSecondBinding mBinding;
    private AreaCateSecondViewModel mViewModel;
    private AreaCateLeftAdapter mLeftAdapter;
    private AreaCateTwoAdapter mRightAdapter;

    private OnEvent mCallback = (view, pos, item) -> {
        if (null == item || !(item instanceof AreaCateOneEntity))
            return;
        AreaCateOneEntity node = (AreaCateOneEntity) item;
        Bundle bundle = new Bundle();
        bundle.putString("category_name", node.name);
        // This screen passes the id under "category", while it reads its own id under "id".
        bundle.putLong("category", node.id);

        //子分类描述，多级分类选择tab
        if (pos == -1) {
            // With pos -1, only a childless item with products navigates; an item with children,
            // or with zero products, does nothing.
            if (Util.isEmptyList(node.valueList) && node.productCount > 0) {
                //直接跳商品列表
                bundle.putInt("type", 1);
                Navigation.findNavController(mBinding.rightRv).navigate(R.id.navigation_product_list, bundle);
            }
        } else {
            // For any other pos, a childless item opens the product list whatever its product
            // count.
            if (Util.isEmptyList(node.valueList)) {
                //直接跳商品列表
                bundle.putInt("type", 1);
                Navigation.findNavController(mBinding.rightRv).navigate(R.id.navigation_product_list, bundle);
            } else {
                // Set before navigating so the tab screen finds this item's children in
                // GlobalData.
                GlobalData.shareInstance().setmAreaCategoryPageList(node.valueList);
                Navigation.findNavController(mBinding.rightRv).navigate(R.id.navigation_area_list_tab, bundle);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mBinding = FragmentAreaCateSecondBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        // GlobalData data and arguments are copied only while the field is still null, and the
        // data only while the view model holds none.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(AreaCateSecondViewModel.class);
            //根节点中获取所有数据
            // A view model kept across recreation already holds them.
            if (mViewModel.dataList.isEmpty()) {
                mViewModel.dataList.addAll(GlobalData.shareInstance().getCateOneEntityList());
            }
            if (getArguments() != null) {
                // With no "id" argument the id stays 0, and the toolbar title below is null when
                // there are no arguments.
                mViewModel.mCategoryId = getArguments().getLong("id", 0);
                mViewModel.mCategoryName = getArguments().getString("category_name");
            }
        }
        initToolBar();
        initView();
        return mRootView;
    }

    private void initToolBar() {
        initToolBar(0, mViewModel.mCategoryName, "", null);
        mBinding.fragToolbar.rightImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_search, null));
        mBinding.fragToolbar.rightImg.setVisibility(View.VISIBLE);
        mBinding.fragToolbar.rightImg.setOnClickListener(view -> {
            Navigation.findNavController(mBinding.rightRv).navigate(R.id.navigation_search);
        });
    }

    private void initView() {
        mLeftAdapter = new AreaCateLeftAdapter(mViewModel.dataList);
        // The tap only sets the index; the mMainSel observer does the highlighting and grid
        // update.
        mLeftAdapter.setOnItemClickListener((v, pos, data) -> mViewModel.getmMainSel().setValue(pos));
        mBinding.leftRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.leftRv.setAdapter(mLeftAdapter);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        mBinding.rightRv.setLayoutManager(layoutManager);
        mRightAdapter = new AreaCateTwoAdapter(mContext);

        mRightAdapter.setCallback(mCallback);

        mBinding.rightRv.setAdapter(mRightAdapter);

        // The view model starts at -1, so the first view selects index 0. A recreated view keeps
        // the earlier choice: with index 2 selected, returning from the product list redelivers 2
        // and restores the grid.
        if (mViewModel.getmMainSel().getValue() < 0) {
            mViewModel.getmMainSel().setValue(0);
        }
        mViewModel.getmMainSel().observe(getViewLifecycleOwner(), pos -> {
            if (pos < 0) return;

            mLeftAdapter.setSelItem(pos);
            // An index beyond the list only highlights the row and leaves the grid unchanged.
            if (mViewModel.dataList == null || mViewModel.dataList.size() <= pos) return;
            List<AreaCateOneEntity> valueList = mViewModel.dataList.get(pos).valueList;
            if (valueList == null || valueList.size() <= 0) {
                mRightAdapter.setData(null);
                // The empty-holder observer is registered below, but LiveData keeps this latest
                // value and delivers it once that observer is active.
                mViewModel.getShowEmptyHolder().setValue(true);
            } else {
                mRightAdapter.setData(valueList);
                mViewModel.getShowEmptyHolder().setValue(false);
            }

        });

        mViewModel.getHideHolder().observe(getViewLifecycleOwner(),show->{
            if (show) {
                hideHolderView(mRootView);
            }
        });
        mViewModel.getShowEmptyHolder().observe(getViewLifecycleOwner(), show -> {
            showEmptyHolder(show,mRootView);
            setHolderViewHint(Util.getResourceString(mContext, R.string.empty_data),mRootView);
        });
        mViewModel.getShowErrorHolder().observe(getViewLifecycleOwner(), show -> showNetErrHolder(show,mRootView));
    }

    @Override
    protected void onNetErrClick() {
        // no need for network, no need for onNetErrClick
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
