/*
 * Holds the home screen's data. Banner and recommended-goods lists are LiveData filled from
 * HttpUtil.post callbacks, which the fragment observes. The phone list is instead returned once
 * through an OnEvent callback. apiDownloadFile passes a resolved file URL to the shared
 * DownloadFileManager dialog. setValue must run on the main thread, so these callbacks are
 * expected to arrive there.
 */
package com.evtetro.android.yck.activity.ui.home;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.Banner;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.entity.FileUrlEntity;
import com.evtetro.android.yck.entity.ListEntity;
import com.evtetro.android.yck.entity.PageListEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.DownloadFileManager;
import com.evtetro.android.yck.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeViewModel extends BaseViewModel {
    private MutableLiveData<List<GoodsInfo>> mRecommendData;
    private MutableLiveData<List<Banner>> mBannerData;


    /**
     * Both holders are created once per ViewModel instance, so they outlive fragment views and
     * replay their last value to new observers.
     */
    public HomeViewModel() {
        if (mRecommendData == null) {
            mRecommendData = new MutableLiveData<>();
        }
        if (mBannerData == null) {
            mBannerData = new MutableLiveData<>();
        }
    }

    public MutableLiveData<List<GoodsInfo>> getmRecommendData() {
        return mRecommendData;
    }

    public MutableLiveData<List<Banner>> getmBannerData() {
        return mBannerData;
    }

    /**
     * A null or non-List response is ignored, and onFailure does nothing, so the grid keeps its
     * previous goods. Errors only show a toast.
     */
    public void apiGetRecommend() {
        HttpUtil.post(RetrofitService.getInstance().getRecommendList(), new HttpUtil.HttpCallBack() {

            @Override
            public void onError(String error) {
                Util.showToast(ContextUtil.getContext(), error);
            }

            @Override
            public void onSuccess(Object data) {
                if (data == null || !(data instanceof List)) {
                    return;
                }
                List<GoodsInfo> infoList = (List<GoodsInfo>) data;
                mRecommendData.setValue(infoList);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Both failure paths publish an empty list rather than nothing, so the observer still runs and
     * ends the pull-to-refresh animation. A null success response publishes nothing.
     */
    public void apiGetBanner() {
        HttpUtil.post(RetrofitService.getInstance().getBannerList(), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {
                mBannerData.setValue(new ArrayList<Banner>());
            }

            @Override
            public void onError(String error) {
                mBannerData.setValue(new ArrayList<Banner>());
            }

            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    List<Banner> bannerList = (List<Banner>) data;
                    mBannerData.setValue(bannerList);
                }
            }
        });
    }

    /**
     * Number picked in the phone dialog and read back by the fragment's callPhone.
     */
    public String mPhone;

    /**
     * On success the response is cast to ListEntity, and its list is delivered with a null view
     * and position -1. Errors show a toast, and the callback never fires.
     */
    public void apiGetPhone(OnEvent callback) {
        HttpUtil.post(RetrofitService.getInstance().getPhoneList(), new HttpUtil.HttpCallBack() {
            @Override
            public void onError(String error) {
                Util.showToast(ContextUtil.getContext(), error);
            }

            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    List<String> phoneList = (List<String>) ((ListEntity) data).list;
                    if(callback != null) {
                        callback.callback(null, -1, phoneList);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public PageListEntity pageListEntity;

    /**
     * Posts the file id in a map under "id". On success the inherited hideHolder is set to true
     * before the response type is checked. Only a FileUrlEntity continues: the activity is set on
     * the shared manager before its download dialog is requested.
     */
    public void apiDownloadFile(long fileId, Activity activity, String fileName, View rootView) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", fileId);
        HttpUtil.post(RetrofitService.getInstance().downloadMaterial(map), new HttpUtil.HttpCallBack() {
            @Override
            public void onError(String error) {
                Util.showToast(ContextUtil.getContext(), error);
            }

            @Override
            public void onSuccess(Object data) {
                hideHolder.setValue(true);
                if (data == null || !(data instanceof FileUrlEntity)) {
                    return;
                }
                FileUrlEntity fileUrlEntity = (FileUrlEntity) data;
                DownloadFileManager.shareInstance().setActivity(activity);
                DownloadFileManager.shareInstance().showDownloadFileDialog(fileName, fileUrlEntity, false, rootView);
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
