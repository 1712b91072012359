/*
 * Holds the sample screen's state and sends the claim request. apiClaimSimples packs its arguments
 * into a map under fixed keys and posts it through HttpUtil using RetrofitService's claimSimples
 * call. On success the callback sets isSuccess to true. On failure or error it sets the inherited
 * showErrorHolder, and an error also toasts the server message. The fragment observes isSuccess to
 * leave the screen.
 */
package com.evtetro.android.yck.activity.ui.sample;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.utils.ToastUtil;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.entity.PageListEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SamplesViewModel extends BaseViewModel {

    public List<String> historyList = new ArrayList<>();
    /**
     * Set only to true, and only from the success callback.
     */
    private MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();
    public boolean mIsLoading;
    public PageListEntity<GoodsInfo> pageListEntity;

    /**
     * Assigned in the constructor, so getDataList returns non-null after construction.
     */
    private MutableLiveData<List<GoodsInfo>> dataList;

    public MutableLiveData<List<GoodsInfo>> getDataList() {
        return dataList;
    }

    public MutableLiveData<Boolean> getIsSuccess() {
        return isSuccess;
    }

    public SamplesViewModel() {
        // The field has no initializer, so the check passes at construction and a fresh LiveData
        // is created.
        if (dataList == null) {
            dataList = new MutableLiveData<>();
        }
    }

    /**
     * Leaves pageListEntity null.
     */
    public void clearPageData() {
        pageListEntity = null;
    }

    public void apiClaimSimples(long productId,
                                long provinceId,
                                long cityId,
                                long countyId,
                                int quantities,
                                String claimant,
                                String mobile,
                                String email,
                                String address,
                                String remark,
                                String company
    ) {

        // Keys are the request field names. Ids are boxed as Long and quantities as Integer.
        Map<String, Object> params = new HashMap<>();
        params.put("address", address);
        params.put("cityId", cityId);
        params.put("claimant", claimant);
        params.put("company", company);
        params.put("countyId", countyId);
        params.put("email", email);
        params.put("mobile", mobile);
        params.put("productId", productId);
        params.put("provinceId", provinceId);
        params.put("quantities", quantities);
        params.put("remark", remark);
        HttpUtil.post(RetrofitService.getInstance().claimSimples(params), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {
                // setValue rather than postValue, so these callbacks must run on the main thread.
                showErrorHolder.setValue(true);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.sToastUtil.shortDuration(ContextUtil.getContext(), errorMsg).show();
                showErrorHolder.setValue(true);
            }

            @Override
            public void onSuccess(Object data) {
                // The response data is ignored; only completion is signalled.
                isSuccess.setValue(true);
            }
        });
    }
}
