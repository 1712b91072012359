/*
 * Fetches the recruitment list over HTTP, publishes it through mDataList and reports the outcome
 * through the base class's error, empty and hide holders.
 */
package com.evtetro.android.yck.activity.ui.me;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.RecruitModel;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;

import java.util.List;

public class JoinMeViewModel extends BaseViewModel {
    private final MutableLiveData<List<RecruitModel>> mDataList = new MutableLiveData<>();

    public MutableLiveData<List<RecruitModel>> getDataList() {
        return mDataList;
    }


    public void apiGetRecruits() {
        // Failure and error both just raise the error holder, and mDataList keeps its previous
        // value.
        HttpUtil.post(RetrofitService.getInstance().getRecruits(), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {
                showErrorHolder.setValue(true);
            }

            @Override
            public void onError(String msg) {
                showErrorHolder.setValue(true);
            }

            @Override
            public void onSuccess(Object data) {
                hideHolder.setValue(true);
                // Any List reply is accepted and cast unchecked, so a wrong element type only
                // fails where an element is read as RecruitModel.
                if (data != null && data instanceof List) {
                    List<RecruitModel> list = (List<RecruitModel>) data;
                    mDataList.setValue(list);
                    // An empty list is still published, clearing the adapter, and the empty holder
                    // is shown too; a null or non-list reply shows it without touching mDataList.
                    if(list.size()<1){
                        showEmptyHolder.setValue(true);
                    }
                }else{
                    showEmptyHolder.setValue(true);
                }
            }
        });
    }

}
