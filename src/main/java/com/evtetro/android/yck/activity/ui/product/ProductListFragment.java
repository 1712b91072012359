/*
 * Lists the products of one category in a two-column staggered grid with pull-to-refresh and
 * load-more. The category id, name and type come from the arguments into ProductListViewModel,
 * which pages the results. The fragment observes its list and holder flags, and each item click
 * opens the product detail screen.
 */
package com.evtetro.android.yck.activity.ui.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.GoodsAdapter;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.databinding.FragmentProductListBinding;
import com.evtetro.android.yck.util.Util;
import com.evtetro.android.yck.util.ViewClickUtil;

public class ProductListFragment extends BaseFragment {

    private ProductListViewModel mViewModel;

    private FragmentProductListBinding mBinding;

    private GoodsAdapter mAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentProductListBinding.inflate(inflater, container, false);

        mRootView = mBinding.getRoot();

        // The view model is set up and the first page requested only once per fragment instance,
        // so a recreated view keeps the loaded list instead of fetching again.
        if (null == mViewModel) {
            mViewModel = new ViewModelProvider(this).get(ProductListViewModel.class);

            if (getArguments() != null) {
                // type picks the endpoint in the view model: 0 is the product list, and any other
                // value is the category realm list.
                mViewModel.mId = getArguments().getLong("category", 0);
                mViewModel.mName = getArguments().getString("category_name");
                mViewModel.mType = getArguments().getInt("type", 0);
            }
            mViewModel.apiGetProductList(mViewModel.mId);
        }

        // 初始化控件
        initToolBar(0, mViewModel.mName, "", null);

        // 初始化布局
        initView();

        return mRootView;
    }

    @Override
    protected void onNetErrClick() {
        mViewModel.apiGetProductList(mViewModel.mId);
    }

    @Override
    protected void onEmptyDataClick() {
        mViewModel.apiGetProductList(mViewModel.mId);
    }

    private void initView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);//创建为两列显示的纵向列表
        mBinding.rv.setLayoutManager(layoutManager);

        mAdapter = new GoodsAdapter(mContext, null, mCallback);
        mBinding.rv.setAdapter(new LHRecyclerViewAdapter(mAdapter));
        mBinding.rv.disableLoadMoreAdvanced();
        // 上拉加载
        mBinding.rv.setOnLoadMoreListener(() -> {
            if (mViewModel.hasMore()){
                mViewModel.apiGetProductList(mViewModel.mId);
            }
        });

        mBinding.rv.setOnRefreshListener(() -> {
            doRefresh();
        });

        // 监听数据
        mViewModel.getDataList().observe(getViewLifecycleOwner(), dataList -> {
            // The view model appends into one list and re-emits it, so the adapter gets the whole
            // accumulated list each time, not just the new page.
            mAdapter.setData(dataList);

            // 处理是否还有更多
            if (mViewModel.hasMore()){
                mBinding.rv.setNoMore(false);
            }else{
                mBinding.rv.setNoMore(true);
            }
        });

        mViewModel.getHideHolder().observe(getViewLifecycleOwner(), hide -> {
            if (hide) hideHolderView(mRootView);
        });

        mViewModel.getShowEmptyHolder().observe(getViewLifecycleOwner(), show -> {
            showEmptyHolder(show, mRootView);
            // The hint is set on every emission, including when show is false.
            setHolderViewHint(Util.getResourceString(mContext, R.string.empty_data), mRootView);
        });

        mViewModel.getShowErrorHolder().observe(getViewLifecycleOwner(), show -> {
            showNetErrHolder(show, mRootView);
        });
    }

    private void doRefresh() {
        // Clearing the page data makes the next request ask for page 1 and start from a fresh
        // empty list, so the old items are replaced on success.
        mViewModel.clearPageData();
        mAdapter.notifyDataSetChanged();
        mViewModel.apiGetProductList(mViewModel.mId);
        mBinding.rv.refreshComplete();
    }

    private OnEvent mCallback = (view, code, data) -> {
        if (data == null || !(data instanceof GoodsInfo)) return;

        GoodsInfo info = (GoodsInfo)data;
        // Repeat clicks on the same item are blocked for 1000 ms.
        ViewClickUtil.preventViewMultipleClick(view, 1000);
        Bundle bundle = new Bundle();
        // The keys "name" and "id" are the ones ProductDetailFragment reads.
        bundle.putString("name", info.goodsname);
        bundle.putLong("id", info.id);
        Navigation.findNavController(mBinding.rv).navigate(R.id.navigation_product_detail, bundle);
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
