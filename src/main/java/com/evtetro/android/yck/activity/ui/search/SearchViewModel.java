/*
 * Holds search state that outlives the fragment's view: the keyword, the last page response, a
 * loading flag and the history list. apiSearchGoods posts keyword, page index and page size, then
 * appends each page's goods to dataList. It reports results through hideHolder, showEmptyHolder
 * and showErrorHolder, which come from BaseViewModel. The next page and hasMore are both worked
 * out by comparing the last response's total with the number of items held. apiDownloadFile looks
 * up a file's address and passes it to DownloadFileManager for the download dialog.
 */
package com.evtetro.android.yck.activity.ui.search;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.utils.ToastUtil;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.GoodsInfo;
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

public class SearchViewModel extends BaseViewModel {
    private MutableLiveData<List<GoodsInfo>> dataList;
    public PageListEntity<GoodsInfo> pageListEntity;
    /**
     * Set before each search request and cleared in each of its callbacks, so overlapping requests
     * are refused.
     */
    public boolean mIsLoading;
    public String keyword;
    public List<String> historyList = new ArrayList<>();
    
    public SearchViewModel() {
        if (dataList == null) {
            dataList = new MutableLiveData<>();
        }
    }

    public MutableLiveData<List<GoodsInfo>> getDataList() {
        return dataList;
    }

    public void clearPageData() {
        pageListEntity = null;
    }

    /**
     * Calls made while a request is loading, including refreshes, are ignored. A refresh drops the
     * last response, so the page index becomes 1 and the next success starts a new list.
     */
    public void apiSearchGoods(boolean refresh, String keyword) {
        if (mIsLoading) {
            return;
        }
        if (refresh){
            pageListEntity = null;
        }
        mIsLoading = true;
        int pageIndex = getPageIndex();
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", Constants.PAGE_SIZE_MIDDDLE);

        HttpUtil.post(RetrofitService.getInstance().getKeywordList(map), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {
                mIsLoading = false;
                showErrorHolder.setValue(true);
            }

            @Override
            public void onError(String msg) {
                mIsLoading = false;
                ToastUtil.sToastUtil.shortDuration(ContextUtil.getContext(), msg).show();
                showErrorHolder.setValue(true);
            }

            @Override
            public void onSuccess(Object data) {
                mIsLoading = false;
                hideHolder.setValue(true);

                // A missing previous response marks a first page, so the held list is replaced
                // with an empty one before this page is added.
                if (pageListEntity == null) {
                    dataList.setValue(new ArrayList<>());
                }

                pageListEntity = (PageListEntity<GoodsInfo>) data;
                if (pageListEntity != null && pageListEntity.total > 0) {
                    // The held list is changed in place and then set again, so observers are told
                    // of the new items.
                    dataList.getValue().addAll(pageListEntity.list);
                    dataList.setValue(dataList.getValue());
                } else {
                    // Null data or a total of zero shows the empty holder and leaves the list
                    // unchanged.
                    showEmptyHolder.setValue(true);
                }
            }
        });
    }

    /**
     * Example: after page 1 of a total of 45, with 20 items held, current is 1, so this returns 2.
     * Once the held count reaches the total, it returns 1.
     */
    private int getPageIndex() {
        int index = 1;
        if (pageListEntity != null && dataList.getValue() != null) {
            if (pageListEntity.total > dataList.getValue().size()) {
                index = pageListEntity.current + index;
            }
        }

        return index;
    }

    public boolean hasMore() {
        // Before any response arrives, more results are assumed.
        if (pageListEntity == null) {
            return true;
        }

        if (pageListEntity != null && dataList.getValue() != null) {
            if (pageListEntity.total > dataList.getValue().size()) {
                return true;
            }
        }

        return false;
    }

    public void apiDownloadFile(long id, Activity context, String name, View view) {
        /** 获取下载地址 */
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // A failure is ignored and an error message is shown as a toast. Only a FileUrlEntity
        // result opens the download dialog, with the given activity and view passed to
        // DownloadFileManager.
        HttpUtil.post(RetrofitService.getInstance().downloadMaterial(map), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onError(String msg) {
                Util.showToast(ContextUtil.getContext(), msg);
            }

            @Override
            public void onSuccess(Object data) {
                hideHolder.setValue(true);
                if (data != null && data instanceof FileUrlEntity) {
                    FileUrlEntity fileEntity = (FileUrlEntity) data;

                    //下载文件方法
                    DownloadFileManager.shareInstance().setActivity(context);
                    DownloadFileManager.shareInstance().showDownloadFileDialog(name, fileEntity,
                            false, view);
                }
            }
        });
    }
}
