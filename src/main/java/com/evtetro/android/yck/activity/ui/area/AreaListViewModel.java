/*
 * Loads one area category's goods page by page through getCategoryRealmList and exposes the
 * growing list as LiveData. It also sets the holder flags from BaseViewModel, which the fragment
 * turns into placeholder views. pageListEntity holds the last page response; getPageIndex and
 * hasMore compare its total with the loaded count to choose the next page, and clearPageData
 * resets it so the next response starts a new list. apiDownloadFile separately fetches a file URL
 * for an id and hands it to DownloadFileManager to show a download dialog.
 */
package com.evtetro.android.yck.activity.ui.area;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.utils.ToastUtil;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.android.yck.entity.FileUrlEntity;
import com.evtetro.android.yck.entity.PageListEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.Constants;
import com.evtetro.android.yck.util.DownloadFileManager;
import com.evtetro.android.yck.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaListViewModel extends BaseViewModel {

    public long mId;
    public String mName;
    public AreaCateOneEntity mLabel;

    private MutableLiveData<List<GoodsInfo>> dataList = new MutableLiveData<>();

    /**
     * Null means no page is known yet: the next request asks for page 1 and its response replaces
     * the list.
     */
    public PageListEntity pageListEntity;

    public MutableLiveData<List<GoodsInfo>> getDataList() {
        return dataList;
    }

    public void clearPageData() {
        pageListEntity = null;
    }

    public void apiGetAreaList(long categoryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("pageIndex", getPageIndex());
        params.put("pageSize",Constants.PAGE_SIZE_MIDDDLE);

        HttpUtil.post(RetrofitService.getInstance().getCategoryRealmList(params)
                , new HttpUtil.HttpCallBack() {
                    @Override
                    public void onFailure() {
                        showErrorHolder.setValue(true);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.sToastUtil.shortDuration(ContextUtil.getContext(), errorMsg).show();
                        showErrorHolder.setValue(true);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        hideHolder.setValue(true);
                        // First page after a reset, or page 1 asked again, starts a fresh list
                        if (pageListEntity == null || (data != null && ((PageListEntity) data).current == 1)) {
                            dataList.setValue(new ArrayList<>());
                        }

                        // The response becomes the page state even when it is empty, so the next
                        // getPageIndex and hasMore work from it.
                        pageListEntity = (PageListEntity) data;
                        // A null response or a total of zero or less shows the empty holder and
                        // stops before anything is appended.
                        if (pageListEntity == null || pageListEntity.total <= 0) {
                            showEmptyHolder.setValue(true);
                            return;
                        }

                        // Appends to the list already held, then sets the same object again,
                        // because changing its contents alone would not notify observers.
                        dataList.getValue().addAll(pageListEntity.list);
                        dataList.setValue(dataList.getValue());
                    }
                });

    }

    /**
     * Returns current + 1 while fewer items are loaded than the total, otherwise 1: with total 45,
     * current 2 and 40 loaded it asks for page 3, and once 45 are loaded it falls back to page 1,
     * whose response resets the list.
     */
    private int getPageIndex() {
        int pageIndex = 1;

        if (pageListEntity == null) {
            pageIndex = 1;
        } else if (dataList.getValue() != null
                && pageListEntity.total > dataList.getValue().size()) {
            pageIndex = pageListEntity.current + 1;
        }

        return pageIndex;
    }

    /**
     * True before any page is known, so the first load-more is allowed, and afterwards only while
     * total exceeds the loaded count.
     */
    public boolean hasMore() {
        boolean hasMore = false;
        if (pageListEntity == null) {
            hasMore = true;
        } else if (pageListEntity != null && dataList.getValue() != null
                && pageListEntity.total > dataList.getValue().size()) {
            hasMore = true;
        }
        return hasMore;
    }

    public void apiDownloadFile(long id, Activity activity, String name,View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        HttpUtil.post(RetrofitService.getInstance().downloadMaterial(params)
                , new HttpUtil.HttpCallBack() {
                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onError(String errorMsg) {
                        Util.showToast(ContextUtil.getContext(), errorMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        hideHolder.setValue(true);
                        // Anything other than a FileUrlEntity is dropped, after the holder has
                        // already been hidden.
                        if (data == null || !(data instanceof FileUrlEntity)) return;

                        FileUrlEntity entity = (FileUrlEntity) data;

                        DownloadFileManager.shareInstance().setActivity(activity);
                        DownloadFileManager.shareInstance().showDownloadFileDialog(name, entity,
                                false, view);
                    }
                });

    }

}
