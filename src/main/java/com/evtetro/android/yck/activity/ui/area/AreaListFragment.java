/*
 * Shows one area category's goods as a two-column staggered grid with pull-to-refresh and
 * load-more, and opens the product detail page when an item is tapped. The goods are either handed
 * in up front or fetched by AreaListViewModel using the label's id. In both cases the view model's
 * LiveData list is what fills the adapter. Retry taps, load-more and refresh all go back through
 * apiGetAreaList, and the observers turn the view model's holder flags into empty, error or hidden
 * placeholder views.
 */
package com.evtetro.android.yck.activity.ui.area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.GoodsAdapter;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.databinding.FragmentAreaListBinding;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.android.yck.entity.PageListEntity;
import com.evtetro.android.yck.util.ViewClickUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaListFragment extends BaseFragment {

    private FragmentAreaListBinding mBinding;

    public AreaCateOneEntity mLabel;
    /**
     * Goods handed in by the tab page; when non-empty they take the place of the first request, so
     * an instance built with the empty constructor always fetches.
     */
    public List<GoodsInfo> mGoodsInfoList = new ArrayList<>();

    private AreaListViewModel mViewModel;

    private GoodsAdapter mAdapter;

    public AreaListFragment() {}

    public AreaListFragment(AreaCateOneEntity label, List<GoodsInfo> list) {
        mLabel = label;
        // Kept in the arguments too, so a page the system restores through the empty constructor
        // still has its label.
        Bundle args = new Bundle();
        args.putSerializable("label", label);
        setArguments(args);
        // A null list, as passed for a tab with no preloaded goods, leaves mGoodsInfoList empty so
        // the page fetches its own data.
        if (list != null) {
            mGoodsInfoList.addAll(list);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentAreaListBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();

        // Restores the label for an instance created through the empty constructor; a label set by
        // the other constructor takes precedence.
        if (mLabel == null && getArguments() != null) {
            mLabel = (AreaCateOneEntity) getArguments().getSerializable("label");
        }
        // The view model is set up only once per fragment instance, so when just the view is
        // recreated no new request is sent and the observers replay the list already held.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(AreaListViewModel.class);
            mViewModel.mLabel = mLabel;

            if (mGoodsInfoList.isEmpty()) {
                // pageListEntity is still null here, so getPageIndex yields page 1.
                mViewModel.apiGetAreaList(mViewModel.mLabel.id);
            } else {
                // Preloaded goods: seed the page state so no request is made
                mViewModel.pageListEntity = new PageListEntity<>();
                // Setting total to the list size makes hasMore false: for 12 preloaded items,
                // total 12 is not greater than size 12, so the grid shows no-more and load-more
                // never fetches.
                mViewModel.pageListEntity.total = mGoodsInfoList.size();
                mViewModel.getDataList().setValue(mGoodsInfoList);
            }
        }

        initView();

        return mRootView;
    }

    /**
     * Item tap handler given to GoodsAdapter; data that is not a GoodsInfo is ignored, otherwise
     * the goods name and id become the "name" and "id" arguments of the product detail
     * destination.
     */
    private OnEvent mCallback = (view, position, data) -> {
      if (data == null || !(data instanceof GoodsInfo)) {
          return;
      }

      GoodsInfo goodsInfo = (GoodsInfo) data;
      ViewClickUtil.preventViewMultipleClick(view, 1000);
      Bundle bundle = new Bundle();
      bundle.putString("name", goodsInfo.goodsname);
      bundle.putLong("id", goodsInfo.id);
      Navigation.findNavController(mBinding.rv).navigate(R.id.navigation_product_detail, bundle);
    };

    @Override
    protected void onNetErrClick() {
        // Both placeholder taps retry from the current page state, so after a failed first load
        // getPageIndex still asks for page 1.
        mViewModel.apiGetAreaList(mViewModel.mLabel.id);
    }

    @Override
    protected void onEmptyDataClick() {
        mViewModel.apiGetAreaList(mViewModel.mLabel.id);
    }

    private void initView() {

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mBinding.rv.setLayoutManager(layoutManager);

        // The adapter starts with no data; content only arrives through the getDataList observer
        // below.
        mAdapter = new GoodsAdapter(mContext, null,mCallback);
        mBinding.rv.setAdapter(new LHRecyclerViewAdapter(mAdapter));

        mBinding.rv.disableLoadMoreAdvanced();
        mBinding.rv.setOnLoadMoreListener(() -> {
            if (mViewModel.hasMore()) mViewModel.apiGetAreaList(mViewModel.mLabel.id);
        });

        mBinding.rv.setOnRefreshListener(this::doRefresh);


        // Every list update, whether a new page or a reset, refills the adapter and sets the
        // no-more footer from hasMore.
        mViewModel.getDataList().observe(getViewLifecycleOwner(), goodsInfoList -> {
            mAdapter.setData(goodsInfoList);
            if (mViewModel.hasMore()) {
                mBinding.rv.setNoMore(false);
            } else {
                mBinding.rv.setNoMore(true);
            }
        });

        mViewModel.getHideHolder().observe(getViewLifecycleOwner(), hide -> {
            if(hide) {
                hideHolderView(mRootView);
            }
        });

        mViewModel.getShowEmptyHolder().observe(getViewLifecycleOwner(), aBoolean -> showEmptyHolder(aBoolean,mRootView));
        mViewModel.getShowErrorHolder().observe(getViewLifecycleOwner(), aBoolean -> showNetErrHolder(aBoolean, mRootView));

    }

    private void doRefresh() {
        // Clearing the page state first makes the next request ask for page 1 and makes its
        // response replace the list instead of appending to it.
        mViewModel.clearPageData();
        mAdapter.notifyDataSetChanged();
        mViewModel.apiGetAreaList(mViewModel.mLabel.id);
        // The refresh indicator is closed right after the request is issued, not from the response
        // callbacks.
        mBinding.rv.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
