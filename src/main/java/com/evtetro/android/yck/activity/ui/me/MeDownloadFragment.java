/*
 * Lists the goods the user has downloaded in a two-column grid, reading them from local storage
 * through MeDownloadViewModel rather than the network. initView asks the view model to load the
 * stored list, which it sets on a LiveData; subscribeUi, registered afterwards, still receives it
 * because LiveData keeps the latest value and delivers it once the view lifecycle starts. Tapping
 * a GoodsInfo item opens the product detail page with its name and id.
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

import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.GoodsAdapter;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.databinding.FragmentMeDownloadBinding;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.Util;
import com.evtetro.android.yck.util.ViewClickUtil;

public class MeDownloadFragment extends BaseFragment {

    private FragmentMeDownloadBinding mBinding;
    private MeDownloadViewModel mViewModel;

    private GoodsAdapter mGoodsAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(MeDownloadViewModel.class);
        }

        mBinding = FragmentMeDownloadBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        initToolBar(0, mContext.getResources().getString(R.string.me_download), "", null);
        initView();
        subscribeUi();
        return mRootView;
    }

    private void initView() {

        // When not logged in nothing is loaded for this view, though a list the view model kept
        // from an earlier view is still delivered to the observer.
        if (UserInfo.getInstance().isLogin()) {
            mBinding.rvDownload.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            // The value is set before subscribeUi adds the observer and waits in the LiveData
            // until then.
            mViewModel.loadDownloads(mContext);
        } else {
            mBinding.rvDownload.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mBinding.rvDownload.setLayoutManager(manager);
        if (mGoodsAdapter == null) {
            mGoodsAdapter = new GoodsAdapter(mContext, null, (v, position, data) -> {
                if (data != null && data instanceof GoodsInfo) {
                    ViewClickUtil.preventViewMultipleClick(v, 1000);
                    gotoProductDetail((GoodsInfo) data);
                }
            });
        }
        // A plain adapter with no paging or refresh: the whole stored list is shown at once.
        mBinding.rvDownload.setAdapter(mGoodsAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View-lifecycle observers stop before this, so they never see the null binding.
        mBinding = null;
    }

    private void gotoProductDetail(GoodsInfo goodsInfo) {
        //跳转到商品详情页
        Bundle bundle = new Bundle();
        bundle.putString("name", goodsInfo.goodsname);
        bundle.putLong("id", goodsInfo.id);
        // findNavController throws IllegalStateException unless the recycler sits inside a
        // NavHost.
        Navigation.findNavController(mBinding.rvDownload).navigate(R.id.navigation_product_detail, bundle);
    }


    private void subscribeUi() {
        //设置商品数据订阅
        mViewModel.getDataList().observe(getViewLifecycleOwner(), list -> {
            if (mGoodsAdapter == null) {
                return;
            }
            // An empty or null list shows the empty layout but leaves the adapter's previous data
            // in place.
            if (Util.isEmptyList(list)) {
                mBinding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.emptyLayout.setVisibility(View.GONE);
                mGoodsAdapter.setData(list);
            }
        });
    }

}
