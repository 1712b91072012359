/*
 * Holds the news item shown by NewsDetailFragment and loads its full detail by id. A successful
 * NewsModel response replaces the LiveData value. Any other successful payload shows the empty
 * placeholder and keeps the previous value. Errors and failures set the error placeholder, and all
 * placeholder flags come from BaseViewModel.
 */
package com.evtetro.android.yck.activity.ui.news;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.NewsModel;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailViewModel extends BaseViewModel {

    private final String TAG = "evtetro--";
    /**
     * Exposed as mutable, so the fragment can seed it with the model from its arguments before the
     * request returns.
     */
    private final MutableLiveData<NewsModel> mData;

    public NewsDetailViewModel() {
        mData = new MutableLiveData<>();
    }

    public MutableLiveData<NewsModel> getData() {
        return mData;
    }

    public void apiGetNewsDetail(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id",id);
        HttpUtil.post(RetrofitService.getInstance().getNewsDetail(param), new HttpUtil.HttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The loading placeholder is hidden on every successful response, before the
                // payload is checked, so an invalid payload moves straight to the empty state.
                hideHolder.setValue(true);
                Log.d(TAG, " NewsViewModel onSuccess data=【" + data +"】");
                // The instanceof check also covers null, so the unchecked cast below is only
                // reached with a real NewsModel.
                if (data == null || !(data instanceof NewsModel)) {
                    showEmptyHolder.setValue(true);
                    return;
                }
                NewsModel model = (NewsModel) data;
                Log.d(TAG, " NewsViewModel onSuccess pageListEntity=【" + model + "】");
                mData.setValue(model);
            }

            @Override
            public void onError(String errorMsg) {
                showErrorHolder.setValue(true);
            }

            @Override
            public void onFailure() {
                showErrorHolder.setValue(true);
            }
        });
    }
}
