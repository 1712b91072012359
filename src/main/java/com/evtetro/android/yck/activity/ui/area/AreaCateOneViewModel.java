/*
 * Loads the first-level category tree through HttpUtil.post and publishes it as LiveData, setting
 * the base class's placeholder flags from the outcome. Failure and error both raise the error
 * flag, and error also toasts the message. Success first hides the placeholders, then publishes
 * the list or an empty list with the empty flag.
 */
package com.evtetro.android.yck.activity.ui.area;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 第一级产品分类数据源
 *
 */
public class AreaCateOneViewModel extends BaseViewModel {
    private MutableLiveData<List<AreaCateOneEntity>> dataList;
    public AreaCateOneViewModel() {
        if(dataList == null){
            dataList = new MutableLiveData<>();
        }
    }

    public MutableLiveData<List<AreaCateOneEntity>> getDataList() { return dataList; }

    public void apiGetAreaCateOne() {
        HttpUtil.post(RetrofitService.getInstance().getTreeList(), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {
                showErrorHolder.setValue(true);
            }

            @Override
            public void onError(String message) {
                Util.showToast(ContextUtil.getContext(),message);
                showErrorHolder.setValue(true);
            }

            @Override
            public void onSuccess(Object obj) {
                hideHolder.setValue(true);
                // Null or non-list results return after the placeholders are hidden, leaving
                // dataList as it was.
                if (null == obj || !(obj instanceof List)) {
                    return;
                }
                // Unchecked cast: the element types are not verified here.
                List<AreaCateOneEntity> list = (List) obj;
                if (Util.isEmptyList(list)) {
                    // An empty result still publishes a value, so the adapter is cleared, and shows
                    // the empty holder.
                    dataList.setValue(new ArrayList<AreaCateOneEntity>());
                    showEmptyHolder.setValue(true);
                    return;
                }
                dataList.setValue(list);
            }
        });
    }
}
