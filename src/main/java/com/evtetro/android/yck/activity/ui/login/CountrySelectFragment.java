/*
 * Shows a pull-to-refresh list of country codes loaded from the server and returns the one the
 * user taps. Tapping a row writes that entry's code into the previous back stack entry's
 * SavedStateHandle under "countryCode" and pops this screen. Any "countryCode" left there from an
 * earlier visit is removed when the view is built, so the previous screen only finds a value after
 * a pick made in this visit. mDataList is shared by the click handler, which indexes it by
 * position, and the request callback, which refills it.
 */
package com.evtetro.android.yck.activity.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.CountrySelectAdapter;
import com.evtetro.android.yck.data.model.CountryModel;
import com.evtetro.android.yck.databinding.FragmentCountrySelectBinding;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectFragment extends BaseFragment {
    private FragmentCountrySelectBinding mBinding;
    /**
     * This list is passed to the adapter, and click positions index straight into it, so its order
     * must match the rows shown.
     */
    private List<CountryModel> mDataList = new ArrayList<>();
    private CountrySelectAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCountrySelectBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        initToolBar(0, mContext.getResources().getString(R.string.country_select_title),"", null);
        initView();
        // The request runs each time the view is created, so coming back to this screen fetches
        // the list again.
        apiGetCountryCode();
        NavController navController = NavHostFragment.findNavController(this);
        // Clearing the key here keeps an old selection from being read again when the user leaves
        // without tapping a row.
        navController.getPreviousBackStackEntry().getSavedStateHandle().remove("countryCode");
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed while the fragment instance lives on, so the binding is
        // dropped so it no longer holds the old view tree.
        mBinding = null;
    }

    private void initView(){
        // The entity argument is not used; the model is looked up by position in mDataList
        // instead.
        mAdapter = new CountrySelectAdapter(mContext, (view, position, entity) -> {
            doFinish(mDataList.get(position));
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(new LHRecyclerViewAdapter(mAdapter));
        // Only pull-to-refresh is kept, because the whole list arrives in one response and there
        // is nothing to page in.
        mBinding.recyclerView.setLoadMoreEnabled(false);
        mBinding.recyclerView.disableLoadMoreAdvanced();
        mBinding.recyclerView.setPullRefreshEnabled(true);
        mBinding.recyclerView.setOnRefreshListener(()->{
            doRefresh();
        });
    }

    private void doRefresh(){
        // onSuccess also clears before adding, so a refresh never leaves two copies of the list.
        mDataList.clear();
        apiGetCountryCode();
    }

    private void doFinish(CountryModel city){
        NavController navController = NavHostFragment.findNavController(this);
        // The value goes to the previous entry's handle, not this one's, so it is still there
        // after this entry is popped.
        navController.getPreviousBackStackEntry().getSavedStateHandle().set("countryCode", city.code);
        navController.popBackStack();
    }

    //获取区号
    private void apiGetCountryCode(){
        HttpUtil.post(RetrofitService.getInstance().getCountryCode(), new HttpUtil.HttpCallBack<List<CountryModel>>() {
            @Override
            public void onSuccess(List<CountryModel> list) {
                // Clearing before addAll replaces the contents; a refresh returning 200 entries
                // leaves 200, not 400.
                mDataList.clear();
                mDataList.addAll(list);
                mAdapter.setData(mDataList);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onError(String errorMsg) {

            }

        });
    }
}
