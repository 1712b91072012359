/*
 * Pages a category's products for ProductListFragment. apiGetProductList asks for the next page,
 * worked out from the last PageListEntity and the items already loaded, then appends the new items
 * to the dataList LiveData. clearPageData resets paging so the next call starts again at page 1
 * with an empty list. Failures set the error holder, and a zero total sets the empty holder.
 */
package com.evtetro.android.yck.activity.ui.product;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.utils.ContextUtil;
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

public class ProductListViewModel extends BaseViewModel {

    public long mId;

    public String mName;

    public int mType;

    /**
     * The last page response; null means nothing has loaded yet or paging was reset.
     */
    public PageListEntity pageListEntity;

    private MutableLiveData<List<GoodsInfo>> dataList;

    public ProductListViewModel() {
        dataList = new MutableLiveData<>();
    }

    public MutableLiveData<List<GoodsInfo>> getDataList() {
        return dataList;
    }

    public void clearPageData() {
        pageListEntity = null;
    }

    public void apiGetProductList(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", id);
        params.put("pageIndex", getPageIndex());
        params.put("pageSize", Constants.PAGE_SIZE_MIDDDLE);

        HttpUtil.post(mType==0?RetrofitService.getInstance().getProductList(params):
                RetrofitService.getInstance().getCategoryRealmList(params), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {
                showErrorHolder.setValue(true);
            }

            @Override
            public void onError(String err) {
                Util.showToast(ContextUtil.getContext(), err);
                showErrorHolder.setValue(true);
            }

            @Override
            public void onSuccess(Object data) {
                hideHolder.setValue(true);
                // A null pageListEntity marks a first page, so the list is replaced with a new
                // empty one before anything is appended.
                if (pageListEntity == null) dataList.setValue(new ArrayList<>());

                // 数据轮渲染
                pageListEntity = (PageListEntity)data;
                // No payload, or a total of zero or less, shows the empty holder and leaves the
                // list unchanged.
                if (pageListEntity==null || pageListEntity.total <=0){
                    showEmptyHolder.setValue(true);
                }else{
                    // The same list object is appended to and set again so observers get the grown
                    // list.
                    List<GoodsInfo> temp = dataList.getValue();
                    temp.addAll(pageListEntity.list);
                    dataList.setValue(temp);
                }
            }
        });
    }

    /**
     * Example: with a total of 45, 20 items loaded and current page 1, this gives page 2. Once all
     * 45 are loaded it falls back to page 1. Before any response it is also 1.
     */
    private int getPageIndex() {
        if (pageListEntity!=null && dataList.getValue()!=null){
            if (pageListEntity.total > dataList.getValue().size()){
                return pageListEntity.current+1;
            }else{
                return 1;
            }
        }else{
            return 1;
        }
    }

    /**
     * True before any response so the first load can run. After that it is true only while the
     * total exceeds the loaded count, for example 45 against 40.
     */
    public boolean hasMore() {
        if (pageListEntity==null || (pageListEntity!=null && dataList.getValue()!=null && pageListEntity.total > dataList.getValue().size())){
            return true;
        }else{
            return false;
        }
    }

    public void apiDownloadFile(long fileId, Activity activity, String fileName, View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", fileId);
        HttpUtil.post(RetrofitService.getInstance().downloadMaterial(params), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {}

            @Override
            public void onError(String err) {
                Util.showToast(ContextUtil.getContext(), err);
            }

            @Override
            public void onSuccess(Object data) {
                // Shows a download dialog on the shared DownloadFileManager; unlike the detail
                // view model, this registers no confirm callback.
                hideHolder.setValue(true);

                // 数据轮渲染
                if (data != null && data instanceof FileUrlEntity) {
                    FileUrlEntity entity = (FileUrlEntity) data;
                    DownloadFileManager.shareInstance().setActivity(activity);
                    DownloadFileManager.shareInstance().showDownloadFileDialog(fileName, entity, false, view);
                }
            }
        });
    }
}
