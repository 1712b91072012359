/*
 * Serves the downloads screen: loadDownloads publishes the stored list at once through mDataList,
 * and apiDownloadFile fetches a file URL and opens the shared download dialog on success.
 */
package com.evtetro.android.yck.activity.ui.me;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.entity.FileUrlEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.DownloadFileManager;
import com.evtetro.android.yck.util.SPUtils;
import com.evtetro.android.yck.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeDownloadViewModel extends BaseViewModel {

    private final MutableLiveData<List<GoodsInfo>> mDataList = new MutableLiveData<>();

    public MutableLiveData<List<GoodsInfo>> getDataList() {
        return mDataList;
    }


    public void loadDownloads(Context context){
         // Read on the calling thread, and LiveData.setValue needs the main thread, so this must
         // be called from it.
         List<GoodsInfo> goodsInfos = SPUtils.getDownload(context);
        mDataList.setValue(goodsInfos);
    }

    public void apiDownloadFile(long id, Activity context, String name, View barView) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        HttpUtil.post(RetrofitService.getInstance().downloadMaterial(data), new HttpUtil.HttpCallBack() {

            @Override
            public void onSuccess(Object data) {
                hideHolder.setValue(true);
                // A reply that is not a FileUrlEntity is dropped silently after the holder is
                // hidden.
                if (data != null && data instanceof FileUrlEntity) {
                    FileUrlEntity entity = (FileUrlEntity) data;
                    DownloadFileManager.shareInstance().setActivity(context);
                    DownloadFileManager.shareInstance().showDownloadFileDialog(name, entity, false, barView);
                }
            }

            @Override
            public void onError(String msg) {
                // Errors toast, failures are ignored, and neither hides the holder.
                Util.showToast(ContextUtil.getContext(),msg);
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
