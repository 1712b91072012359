/*
 * Shows the logged-in user's collected goods in a two-column grid with pull-to-refresh and
 * load-more. Requests go through MeCollectionViewModel, which works out the next page from how
 * many items it holds and posts each reply page to a LiveData; subscribeUi merges that page into
 * the view model's accumulated list and hands the whole list to the GoodsAdapter. The list and the
 * page LiveData live in the view model and outlast a recreated view, while the binding and the
 * wrapping adapter are rebuilt per view. With nobody logged in the grid is hidden and no request
 * is made.
 */
package com.evtetro.android.yck.activity.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.router.LHRouter;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.GoodsAdapter;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.databinding.FragmentMeCollectionBinding;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.Constants;
import com.evtetro.android.yck.util.Util;
import com.evtetro.android.yck.util.ViewClickUtil;

public class MeCollectionFragment extends BaseFragment {

    private FragmentMeCollectionBinding mBinding;
    private MeCollectionViewModel mViewModel;

    private GoodsAdapter mGoodsAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mViewModel == null) {
            // Scoped to the fragment, so later views get the same view model and its held list.
            mViewModel = new ViewModelProvider(this).get(MeCollectionViewModel.class);
        }

        mBinding = FragmentMeCollectionBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        initToolBar(0, mContext.getResources().getString(R.string.me_collection), "", null);
        initView();
        subscribeUi();
        return mRootView;
    }

    private void initView() {

        // With items already held from an earlier view, this request asks for the page after them.
        if (UserInfo.getInstance().isLogin()) {
            mBinding.collectRv.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            sendCollectDataRequest();
        } else {
            mBinding.collectRv.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mBinding.collectRv.setLayoutManager(manager);
        if (mGoodsAdapter == null) {
            // The adapter starts with no data and is kept across views; only taps that carry a
            // GoodsInfo open the detail page.
            mGoodsAdapter = new GoodsAdapter(mContext, null, (v, position, data) -> {
                if (data != null && data instanceof GoodsInfo) {
                    ViewClickUtil.preventViewMultipleClick(v, 1000);
                    gotoProductDetail((GoodsInfo) data);
                }
            });
        }
        // A new LHRecyclerViewAdapter wraps the kept GoodsAdapter on every call, including the
        // re-run after login.
        mBinding.collectRv.setAdapter(new LHRecyclerViewAdapter(mGoodsAdapter));
        mBinding.collectRv.setPullRefreshEnabled(true);
        mBinding.collectRv.setLoadMoreEnabled(true);
        mBinding.collectRv.disableLoadMoreAdvanced();
        // Load-more passes no page: the view model derives it from the held count, and refresh
        // clears that list first so the count restarts at page 1.
        mBinding.collectRv.setOnLoadMoreListener(this::sendCollectDataRequest);
        mBinding.collectRv.setOnRefreshListener(this::refreshCollect);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers tied to getViewLifecycleOwner get nothing once the view stops, so they never
        // see the null binding.
        mBinding = null;
    }

    private void gotoProductDetail(GoodsInfo goodsInfo) {
        //跳转到商品详情页
        Bundle bundle = new Bundle();
        bundle.putString("name", goodsInfo.goodsname);
        bundle.putLong("id", goodsInfo.id);
        // findNavController throws IllegalStateException unless the recycler sits inside a
        // NavHost.
        Navigation.findNavController(mBinding.collectRv).navigate(R.id.navigation_product_detail, bundle);
    }

    /**
     * Returns whether a user is logged in and, when not, starts the login flow as a side effect.
     */
    private boolean checkLogin() {
        boolean ret = UserInfo.getInstance().isLogin();
        if (!ret) {
            gotoLogin();
        }
        return ret;
    }

    private void gotoLogin() {
        // Any result from the login screen, whatever its code, reloads the user; only a successful
        // reload re-runs initView, which then shows the grid and requests data if the login took.
        LHRouter.builder("launcher", "login")
                .query("isCrossApp", true).startForResult(mContext, (resultCode, data) -> mViewModel.apiGetUserInfo((v, position, data1) -> {
            initView();
        }));
    }

    private void refreshCollect() {
        // Clearing first resets the computed page index to 1.
        mViewModel.getmCollectData().clear();
        sendCollectDataRequest();
    }

    private void sendCollectDataRequest() {
        mViewModel.apiGetCollectList();
    }

    private void subscribeUi() {
        //设置商品数据订阅
        mViewModel.getmCollectDataBase().observe(getViewLifecycleOwner(), pageListEntity -> {
            // Ends the refresh or load-more indicator on every delivery, including the empty page
            // posted on error.
            mBinding.collectRv.refreshComplete();
            if (mGoodsAdapter == null) {
                return;
            }

            // A page replaces what is held from its first item on, so a first page replaces all
            // and a page delivered again to a recreated view is not appended twice.
            int from = (pageListEntity.current - 1) * Constants.PAGE_SIZE_MIDDDLE;
            // Assuming a page size of 15 and 45 held: page 3 gives from 30, so items 30 to 44 are
            // cut and the new page appended; page 4 gives 45 and nothing is cut; a negative from
            // is ignored.
            if (from >= 0 && from < mViewModel.getmCollectData().size()) {
                mViewModel.getmCollectData().subList(from, mViewModel.getmCollectData().size()).clear();
            }

            // An empty page only sets the empty view, though items from its start onward were
            // already cut above.
            if (Util.isEmptyList(pageListEntity.list)) {
                mBinding.collectRv.setEmptyView(mBinding.emptyLayout);
            } else {
                mViewModel.addCollectData(pageListEntity.list);
                // Example: a total of 40 with 30 held keeps load-more on; once 40 or more are
                // held, no-more is set.
                if (pageListEntity.total > mViewModel.getmCollectData().size()) {
                    mBinding.collectRv.setNoMore(false);
                } else {
                    mBinding.collectRv.setNoMore(true);
                }
            }
            // The adapter always gets the view model's list itself, after any cut and append.
            mGoodsAdapter.setData(mViewModel.getmCollectData());
        });
    }

}
