package com.evtetro.android.yck.activity.ui.news;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.utils.ToastUtil;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.NewsModel;
import com.evtetro.android.yck.entity.PageListEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages through the news list for NewsFragment. pageListEntity keeps the last page's metadata
 * (total and current), and dataList keeps the rows accumulated across pages. Together they decide
 * the next page index, whether more pages exist and whether a response starts a new list.
 * clearPageData resets the paging, so the next apiGetNewsList fetches page 1.
 */
public class NewsViewModel extends BaseViewModel {

    private final String TAG = "evtetro--";
    private final MutableLiveData<List<NewsModel>> dataList;
    private PageListEntity<NewsModel> pageListEntity;

    public NewsViewModel() {
        dataList = new MutableLiveData<>();
    }

    public MutableLiveData<List<NewsModel>> getDataList() {
        return dataList;
    }

    public void clearPageData() {
        pageListEntity = null;
    }

    /**
     * With no page loaded yet, it reports true so the first request can run. Otherwise more exist
     * while total exceeds the number of rows held, so total 25 with 20 rows gives true.
     */
    public boolean hasMore() {
        if (pageListEntity == null) {
            return true;
        }
        if (pageListEntity != null && dataList.getValue() != null) {
            return pageListEntity.total > dataList.getValue().size();
        }
        return false;
    }

    /**
     * Continues from the last page only while more rows exist. For example, current 2 with total
     * 25 and 20 rows requests page 3. Every other case, including an empty state or a finished
     * list, requests page 1.
     */
    private int getPageIndex() {
        if (pageListEntity != null && dataList.getValue() != null) {
            boolean isMore = pageListEntity.total > dataList.getValue().size();
            if (isMore) {
                return pageListEntity.current + 1;
            }
        }
        return 1;
    }

    public void apiGetNewsList() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageIndex",getPageIndex());
        param.put("pageSize",Constants.PAGE_SIZE_MIDDDLE);
        HttpUtil.post(RetrofitService.getInstance().getNewsList(param), new HttpUtil.HttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideHolder.setValue(true);
                // The cast is unchecked and relies on getNewsList delivering a PageListEntity of
                // NewsModel.
                PageListEntity<NewsModel> result = (PageListEntity<NewsModel>) data;
                // start a new list for the first page only
                if (pageListEntity == null || (result != null && result.current == 1)) {
                    // The new list is set as the LiveData value before any rows are added, so the
                    // observer first sees an empty list.
                    dataList.setValue(new ArrayList<>());
                }
                pageListEntity = result;
                // A missing page or a total of 0 or less shows the empty placeholder, and the list
                // is left as it was just set.
                if (pageListEntity == null || pageListEntity.total <= 0) {
                    showEmptyHolder.setValue(true);
                    return;
                }
                dataList.getValue().addAll(pageListEntity.list);
                // addAll mutates the held list in place, and setting the same instance again is
                // what makes LiveData notify the observer.
                dataList.setValue(dataList.getValue());
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.sToastUtil.shortDuration(ContextUtil.getContext(), errorMsg).show();
                showErrorHolder.setValue(true);
            }

            @Override
            public void onFailure() {
                showErrorHolder.setValue(true);
            }
        });
    }
}
