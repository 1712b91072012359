/*
 * Loads the video list page by page over HTTP and builds every page into one LiveData list that
 * the list fragment observes. pageListEntity keeps the last page's current index and total, and
 * getPageIndex and hasMore compare that total with the loaded count. Request outcomes also set the
 * hide, empty and error holder flags that come from BaseViewModel.
 */
package com.evtetro.android.yck.activity.ui.video;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.VideoModel;
import com.evtetro.android.yck.entity.PageListEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.Constants;
import com.evtetro.android.yck.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListViewModel extends BaseViewModel {
    public PageListEntity pageListEntity;
    private MutableLiveData<List<VideoModel>> dataList;

    public VideoListViewModel() {
        dataList = new MutableLiveData<>();
    }

    public MutableLiveData<List<VideoModel>> getDataList() {
        return dataList;
    }

    public void clearPageData() {
        pageListEntity = null;
    }

    public void apiGetVideoList() {
        Map<String, Object> params = new HashMap<>();
        // Example: with total 25, 20 rows loaded and current 1, the next request asks for page 2;
        // once all 25 are loaded, a new request asks for page 1.
        params.put("pageIndex", getPageIndex());
        params.put("pageSize", Constants.PAGE_SIZE_MIDDDLE);

        HttpUtil.post(RetrofitService.getInstance().getVideoList(params), new HttpUtil.HttpCallBack() {

            @Override
            public void onFailure() {
                // Both failure paths show the error holder; onError also shows the server message
                // as a toast.
                showErrorHolder.setValue(true);
            }

            @Override
            public void onError(String msg) {
                Util.showToast(ContextUtil.getContext(), msg);
                showErrorHolder.setValue(true);
            }

            @Override
            public void onSuccess(Object o) {
                hideHolder.setValue(true);
                PageListEntity entity = (PageListEntity) o;
                // With no page stored, or when the new page is page 1, a new list replaces the old
                // one. Otherwise the new rows are appended.
                if (null == pageListEntity || (entity != null && entity.current == 1)) {
                    dataList.setValue(new ArrayList<>());
                }

                pageListEntity = entity;
                if (pageListEntity != null && pageListEntity.total > 0) {
                    // New rows are appended to the existing list, and setting the same list again
                    // makes LiveData notify the observers.
                    dataList.getValue().addAll(pageListEntity.list);
                    dataList.setValue(dataList.getValue());
                } else {
                    // A null page or a total of 0 shows the empty-data holder and leaves the list
                    // as it is.
                    showEmptyHolder.setValue(true);
                }
            }
        });
    }

    private int getPageIndex() {
        int pageIndex;
        if (pageListEntity != null && dataList.getValue() != null && pageListEntity.total > dataList.getValue().size()) {
            pageIndex = pageListEntity.current + 1;
        } else {
            pageIndex = 1;
        }

        return pageIndex;
    }

    public boolean hasMore() {
        // A null pageListEntity means nothing has loaded yet, so more data is assumed to exist.
        return pageListEntity == null || (pageListEntity != null && dataList.getValue() != null && pageListEntity.total > dataList.getValue().size());
    }
}
