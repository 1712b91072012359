/*
 * Runs the goods search screen: a search box, a panel of past keywords and a paged result list.
 * Pressing the IME search key, tapping the search button or picking a history chip all lead to
 * search(). That call records the keyword in SearchCenter, hides the panel and keyboard, and asks
 * SearchViewModel for the first page. LiveData from the view model then fills the list, sets the
 * no-more footer and drives the empty, error and hidden holder views. When the search field gains
 * focus, the panel comes back with freshly read history.
 */
package com.evtetro.android.yck.activity.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.evtetro.android.ext.log.Logger;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.utils.ToastUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.SearchGoodsAdapter;
import com.evtetro.android.yck.adapter.SearchSimpleAdapter;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.databinding.FragmentSearchBinding;
import com.evtetro.android.yck.util.Util;
import com.evtetro.android.yck.util.ViewClickUtil;

public class SearchFragment extends BaseFragment {
    private FragmentSearchBinding mBinding;
    private SearchViewModel mViewModel;
    private InputMethodManager mInputMethodManager;
    private SearchGoodsAdapter mSearchAdapter;
    private SearchSimpleAdapter mHistoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        mBinding = FragmentSearchBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();

        mInputMethodManager = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);

        // The view model is fetched only when this fragment instance has none, so when the view is
        // recreated on return the keyword and results are kept and the initial search does not run
        // again.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
            if (getArguments() != null) {
                mViewModel.keyword = getArguments() != null ? getArguments().getString("keyword","") : "";
            }

            // loadData runs before initView registers the observers; the view model's LiveData
            // still hands its latest value to each observer once it is attached.
            loadData();
        }

        initToolBar(0, mBinding.appBar.toolbar);
        initView();
        setOnClick();

        return mRootView;
    }

    //重新进入
    @Override
    protected void onNetErrClick() {
        super.onNetErrClick();
        // Retrying reloads the first page for the keyword already held in the view model.
        mViewModel.apiSearchGoods(true, mViewModel.keyword);
    }

    @Override
    protected void onEmptyDataClick() {
        mViewModel.apiSearchGoods(true, mViewModel.keyword);
    }

    @Override
    public void onBackEvent() {
        // The keyboard is hidden before the base class handles the back event.
        Util.hideSoftware(mContext, mBinding.appBar.searchText ,true);
        super.onBackEvent();
    }

    private void initView() {
        mBinding.appBar.searchText.setSingleLine();
        mBinding.appBar.searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.appBar.searchText.setOnEditorActionListener(mEditorListener);
        mBinding.appBar.searchText.setOnFocusChangeLis(mFocusListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mSearchAdapter = new SearchGoodsAdapter(mContext, null, mItemClick);
        mBinding.recyclerView.setAdapter(new LHRecyclerViewAdapter(mSearchAdapter));
        mBinding.recyclerView.disableLoadMoreAdvanced();
        // Load-more asks for the next page only while hasMore reports results beyond those already
        // held; passing false keeps the current paging state.
        mBinding.recyclerView.setOnLoadMoreListener(() -> {
            if (mViewModel.hasMore()) {
                mViewModel.apiSearchGoods(false, mViewModel.keyword);
            }
        });
        mBinding.recyclerView.setOnRefreshListener(() -> {
            //下拉刷新触发的事件
            doRefresh();

        });

        mBinding.searchRvHistory.setLayoutManager(new FlexboxLayoutManager(getContext()));
        mHistoryAdapter = new SearchSimpleAdapter(mRecHistoryClick);
        mBinding.searchRvHistory.setAdapter(mHistoryAdapter);

        // Each emission replaces the adapter data. The footer is switched off while more results
        // exist, meaning no page has arrived yet or fewer items are held than the reported total.
        mViewModel.getDataList().observe(getViewLifecycleOwner(), list -> {
            mSearchAdapter.setData(list);
            if (mViewModel.hasMore()) {
                mBinding.recyclerView.setNoMore(false);
            } else {
                mBinding.recyclerView.setNoMore(true);
            }
        });

        mViewModel.getHideHolder().observe(getViewLifecycleOwner(), aBoolean -> {
            // Only true hides the holder views; a false value is ignored.
            if (aBoolean) {
                hideHolderView(mRootView);
            }
        });
        mViewModel.getShowEmptyHolder().observe(getViewLifecycleOwner(), aBoolean ->
                showEmptyHolder(aBoolean, mRootView));
        mViewModel.getShowErrorHolder().observe(getViewLifecycleOwner(), err ->
                showNetErrHolder(err, mRootView));
    }


    private void setOnClick() {
        mBinding.appBar.searchBtn.setOnClickListener(mClick);
        mBinding.appBar.cancelTxt.setOnClickListener(mClick);
        mBinding.delHistoryImg.setOnClickListener(mClick);
    }

    private void loadData() {
        if (hasSearchCond()) {
            // The search box shows the trimmed keyword, while search receives the keyword as
            // given.
            if (!TextUtils.isEmpty(mViewModel.keyword)) {
                mBinding.appBar.searchText.setText(mViewModel.keyword.trim());
            }

            search(mViewModel.keyword);
        }
        isFirstIn = false;
    }

    private boolean hasSearchCond(){
        return !TextUtils.isEmpty(mViewModel.keyword);
    }

    private void searchAction() {
        String title = mBinding.appBar.searchText.getText().toString().trim();
        // Input that is empty or only whitespace shows a toast instead of starting a search.
        if (title.length() > 0) {
            search(title);
        } else {
            ToastUtil.sToastUtil.shortDuration(getContext(),
                    mContext.getResources().getString(R.string.search_cannot_empty)).show();
        }
    }

    private void search(String keyword){
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        // The keyword is stored in the view model first, so refresh, retry and load-more reuse it.
        // History gets the trimmed form, while the request is sent with the keyword as passed.
        mViewModel.keyword = keyword;
        SearchCenter.saveSearchKeyword(keyword.trim());
        hiddenHistory();
        mViewModel.apiSearchGoods(true, mViewModel.keyword);
    }

    private void showHistory() {
        // While isFirstIn is set, the field's focus is cleared and the keyboard is shown through
        // Util after 100 ms. Otherwise the keyboard is forced open straight away.
        if (isFirstIn) {
            mBinding.appBar.searchText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.appBar.searchText.clearFocus();
                    Util.showSoftware(mContext, mBinding.appBar.searchText, true);
                }
            }, 100);
        }else{
            mInputMethodManager.showSoftInput(mBinding.appBar.searchText, InputMethodManager.SHOW_FORCED);
        }
        // History mode swaps the search button for the cancel text and hides the results in favour
        // of the history panel; hiddenHistory reverses each of these.
        mBinding.appBar.searchBtn.setVisibility(View.GONE);
        mBinding.appBar.cancelTxt.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.GONE);
        mBinding.searchHisRec.setVisibility(View.VISIBLE);
    }

    private void hiddenHistory() {
        mBinding.appBar.searchText.clearFocus();
        // The keyboard is hidden only while the input method manager reports it is active.
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(mBinding.appBar.searchText.getWindowToken(), 0);
        }
        mBinding.appBar.searchBtn.setVisibility(View.VISIBLE);
        mBinding.appBar.cancelTxt.setVisibility(View.GONE);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        mBinding.searchHisRec.setVisibility(View.GONE);
    }


    /**
     * One listener serves three views and tells them apart by identity.
     */
    private View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mBinding.appBar.searchBtn) {
                searchAction();
            } else if (v == mBinding.appBar.cancelTxt) {
                hiddenHistory();
            } else if (v == mBinding.delHistoryImg) {
                // After the stored history is cleared, it is read back so that the empty panel
                // section is hidden.
                SearchCenter.clearSearchKeyword();
                doGetHistory();
            }
        }
    };

    boolean isFirstIn = true;
    /**
     * Each time the field gains focus, history is read again from storage, so keywords saved by
     * earlier searches appear in the panel.
     */
    private View.OnFocusChangeListener mFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Logger.e("focus:" + hasFocus);
            if (hasFocus) {
                showHistory();
                doGetHistory();
            }
        }
    };

    private OnEvent mItemClick = ((view, position, object) -> {
        // Clicks whose item is not a GoodsInfo are ignored. Otherwise the goods name and id are
        // passed as arguments to the product detail destination.
        if (object != null && object instanceof GoodsInfo) {
            GoodsInfo info = (GoodsInfo) object;
            ViewClickUtil.preventViewMultipleClick(view, 1000);

            Bundle params = new Bundle();
            params.putString("name", info.goodsname);
            params.putLong("id", info.id);
            Navigation.findNavController(mBinding.recyclerView).navigate(R.id.navigation_product_detail, params);
        }
    });

    private OnEvent mRecHistoryClick = new OnEvent() {
        @Override
        public void callback(View view, int position, Object object) {
            // A chip's keyword is put into the box and searched at once, which also moves it to
            // the front of the stored history.
            if (object != null && object instanceof String) {
                mBinding.appBar.searchText.setText((String) object);
                search((String) object);
            }
        }
    };

    TextView.OnEditorActionListener mEditorListener = (v, actionId, event) -> {
        // Returns true to consume only the search action; other editor actions return false and
        // fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchAction();
            return true;
        }
        return false;
    };

    private void doGetHistory(){
        // The view model's list is refilled in place rather than replaced. The history header is
        // hidden when no keywords are stored.
        mViewModel.historyList.clear();
        mViewModel.historyList.addAll(SearchCenter.getSearchKeyword());
        mBinding.searchHisItem.setVisibility(mViewModel.historyList != null && mViewModel.historyList.size() > 0 ? View.VISIBLE : View.GONE);
        mHistoryAdapter.setData(mViewModel.historyList);
    }

    private void doRefresh() {
        // The pull indicator is ended at once. If a request is still loading, the refresh is
        // dropped; otherwise the paging state is cleared and the first page is requested.
        mBinding.recyclerView.refreshComplete();
        if (mViewModel.mIsLoading) {
            return;
        }

        mViewModel.clearPageData();
        mSearchAdapter.notifyDataSetChanged();

        mViewModel.apiSearchGoods(true, mViewModel.keyword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view and created again in onCreateView.
        mBinding = null;
    }
}
