/*
 * Holds the product detail state for ProductDetailFragment: the id and name the fragment sets, and
 * a dataInfo LiveData that the detail request fills and the collect request updates in place.
 * Requests go through HttpUtil and report back on the inherited hideHolder and showErrorHolder
 * flags. The download request hands a file URL to the shared DownloadFileManager and registers a
 * confirm callback on it.
 */
package com.evtetro.android.yck.activity.ui.product;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.entity.CollectEntity;
import com.evtetro.android.yck.entity.FileUrlEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.DownloadFileManager;
import com.evtetro.android.yck.util.SPUtils;
import com.evtetro.android.yck.util.Util;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailViewModel extends BaseViewModel {

    /**
     * Set by the fragment from its arguments before the first request; retries reuse it.
     */
    public long mId;

    public String mName;

    /**
     * Emits the current GoodsInfo and stays empty until the first successful detail response.
     */
    private MutableLiveData<GoodsInfo> dataInfo;

    public ProductDetailViewModel() {
        dataInfo = new MutableLiveData<>();
    }

    public MutableLiveData<GoodsInfo> getDataInfo() {
        return dataInfo;
    }

    public void apiGetProductDetail(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        HttpUtil.post(RetrofitService.getInstance().getProductDetail(params), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {
                // Both failure paths show the error holder, whose retry calls back into this
                // method with mId.
                showErrorHolder.setValue(true);
            }

            @Override
            public void onError(String err) {
                Util.showToast(ContextUtil.getContext(), err);
                showErrorHolder.setValue(true);
            }

            @Override
            public void onSuccess(Object data) {
                // The holder is hidden on any success, even when the payload is not a GoodsInfo
                // and dataInfo keeps its old value.
                hideHolder.setValue(true);

                // 数据轮渲染
                if (data != null && data instanceof GoodsInfo){
                    GoodsInfo entity = (GoodsInfo)data;
                    dataInfo.setValue(entity);
                }
            }
        });
    }

    public void apiProductCollect(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpUtil.post(RetrofitService.getInstance().memberCollect(params), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onError(String err) {
                Util.showToast(ContextUtil.getContext(), err);
            }

            @Override
            public void onSuccess(Object data) {
                CollectEntity entity = (CollectEntity)data;
                // The collect flag from the response is written into the current detail. The same
                // object is then set again so observers run and redraw the icon and material rows.
                dataInfo.getValue().isCollect = entity.collect;
                dataInfo.setValue(dataInfo.getValue());
            }
        });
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
                // Hides the page holder even though this request starts from a material row.
                hideHolder.setValue(true);

                // 数据轮渲染
                if (data != null && data instanceof FileUrlEntity) {
                    FileUrlEntity entity = (FileUrlEntity) data;
                    // The activity is set on the shared manager before its dialog is shown; the
                    // same single instance is also used by ProductListViewModel.
                    DownloadFileManager.shareInstance().setActivity(activity);
                    DownloadFileManager.shareInstance().showDownloadFileDialog(fileName, entity, false, view);
                    DownloadFileManager.shareInstance().setConfirmDownload(new OnEvent() {
                        @Override
                        public void callback(View view, int code, Object data) {
                            // Only code 1 records the download. What it passes is the whole
                            // product detail from dataInfo, not the chosen material.
                            if (code == 1) {
                                SPUtils.saveDownload(activity, dataInfo.getValue());
                            }
                        }
                    });
                }
            }
        });
    }
}
