/*
 * Fetches the product-series tree and publishes it through mDataList for the two-pane browser.
 * Request outcomes also set the holder flags inherited from BaseViewModel. Unlike the area tree
 * model, it raises the empty holder when the result has no entries.
 */
package com.evtetro.android.yck.activity.ui.product;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ProductBranchViewModel extends BaseViewModel {
    private final MutableLiveData<List<AreaCateOneEntity>> mDataList = new MutableLiveData<>();

    public MutableLiveData<List<AreaCateOneEntity>> getDataList() {
        return mDataList;
    }

    /**
     * Both failure and error show the error holder; only onError also shows a toast with the
     * server's message.
     */
    public void apiGetProductCate() {
        HttpUtil.post(RetrofitService.getInstance().getSeriesTreeList(), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {
                showErrorHolder.setValue(true);
            }

            @Override
            public void onError(String errMsg) {
                Util.showToast(ContextUtil.getContext(), errMsg);
                showErrorHolder.setValue(true);
            }

            @Override
            public void onSuccess(Object obj) {
                // Hides the holder for any success before the payload is checked; a non-list
                // payload changes nothing else.
                hideHolder.setValue(true);
                if (obj != null && obj instanceof List) {
                    // Unchecked cast; the elements are assumed to be AreaCateOneEntity.
                    List<AreaCateOneEntity> tmpList = (List<AreaCateOneEntity>) obj;
                    if (Util.isEmptyList(tmpList)) {
                        // An empty result is posted as a fresh empty list and shows the empty holder.
                        mDataList.setValue(new ArrayList<>());
                        showEmptyHolder.setValue(true);
                    } else {
                        mDataList.setValue(tmpList);
                    }
                }
            }
        });
    }
}
