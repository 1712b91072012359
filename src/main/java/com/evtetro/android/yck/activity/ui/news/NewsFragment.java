/*
 * Lists news with pull-to-refresh and load-more, driven by NewsViewModel. initView wires the list
 * callbacks and the LiveData observers before loadData sends the first page request. Every
 * response then redraws the whole list through the dataList observer, which also sets the no-more
 * footer from hasMore. The placeholder observers map the ViewModel flags to the base fragment's
 * hide, empty and error holders.
 */
package com.evtetro.android.yck.activity.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.NewsAdapter;
import com.evtetro.android.yck.databinding.FragmentNewsBinding;

/**
 * @Description: 新闻
 */
public class NewsFragment extends BaseFragment {

    private NewsViewModel mViewModel;
    private FragmentNewsBinding mBinding;
    private NewsAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentNewsBinding.inflate(inflater,container,false);
        mRootView = mBinding.getRoot();

        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(NewsViewModel.class);
        }

        initToolBar(-1, mContext.getResources().getString(R.string.title_news),"",null);
        initView();
        loadData();
        return mRootView;
    }

    private void initView() {
        mAdapter = new NewsAdapter(mContext);
        // NewsAdapter is wrapped in LHRecyclerViewAdapter, which the refreshable list needs, so
        // data changes go through mAdapter.
        mBinding.rvNews.setAdapter(new LHRecyclerViewAdapter(mAdapter));
        mBinding.rvNews.disableLoadMoreAdvanced();
        mBinding.rvNews.setOnLoadMoreListener(() -> {
            // hasMore guards against a request past the last page. The observer below also marks
            // the end with setNoMore, so scrolling stops asking for more.
            if (mViewModel.hasMore()) {
                mViewModel.apiGetNewsList();
            }
        });

        mBinding.rvNews.setOnRefreshListener(() -> {
            doRefresh();
        });

        mViewModel.getDataList().observe(getViewLifecycleOwner(), list -> {
            mAdapter.setData(list);
            if (mViewModel.hasMore()) {
                mBinding.rvNews.setNoMore(false);
            } else {
                mBinding.rvNews.setNoMore(true);
            }
        });

        mViewModel.getHideHolder().observe(getViewLifecycleOwner(), value -> {
            if (value) hideHolderView(mRootView);
        });
        mViewModel.getShowEmptyHolder().observe(getViewLifecycleOwner(), value -> {
            showEmptyHolder(value, mRootView);
        });
        mViewModel.getShowErrorHolder().observe(getViewLifecycleOwner(), value -> {
            showNetErrHolder(value, mRootView);
        });
    }

    private void doRefresh() {
        // Clearing the page state resets the next request to page 1, and onSuccess then replaces
        // the list instead of appending to it. The indicator is closed right after the request is
        // sent, not when the response arrives.
        mViewModel.clearPageData();
        mAdapter.notifyDataSetChanged();
        mViewModel.apiGetNewsList();
        mBinding.rvNews.refreshComplete();
    }

    private void loadData() {
        mViewModel.apiGetNewsList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

}
