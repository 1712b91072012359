/*
 * Holds the collection screen's state and requests: an accumulated GoodsInfo list, a LiveData
 * carrying each raw page reply, and calls for the user profile, a collection page and a material
 * download. apiGetCollectList derives the page to ask for from the accumulated size, while the
 * fragment trims and extends that list when a page arrives, so both rely on the same page size
 * constant. Each collection callback posts one value, so the screen can end its loading state on
 * success, error or failure alike.
 */
package com.evtetro.android.yck.activity.ui.me;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.data.model.User;
import com.evtetro.android.yck.entity.FileUrlEntity;
import com.evtetro.android.yck.entity.PageListEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.CacheUtil;
import com.evtetro.android.yck.util.Constants;
import com.evtetro.android.yck.util.DownloadFileManager;
import com.evtetro.android.yck.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeCollectionViewModel extends BaseViewModel {
    /**
     * Changed only through getmCollectData and addCollectData; the getter hands out this live list
     * itself.
     */
    private List<GoodsInfo> mCollectData = new ArrayList<>();

    /**
     * Keeps the last page reply, which LiveData delivers again to any observer added later.
     */
    private MutableLiveData<PageListEntity<GoodsInfo>> mCollectDataBase;

    public MeCollectionViewModel(){
        if (mCollectDataBase == null) {
            mCollectDataBase = new MutableLiveData<>();
        }
    }

    public MutableLiveData<PageListEntity<GoodsInfo>> getmCollectDataBase() {
        return mCollectDataBase;
    }

    /**
     * Observers registered on the replaced LiveData get no further updates, so this must run
     * before the fragment subscribes.
     */
    public void setmCollectDataBase(MutableLiveData<PageListEntity<GoodsInfo>> mCollectDataBase) {
        this.mCollectDataBase = mCollectDataBase;
    }

    public List<GoodsInfo> getmCollectData() {
        return mCollectData;
    }

    public void addCollectData(List<GoodsInfo> goodsInfos) {
        this.mCollectData.addAll(goodsInfos);
    }

    /**
     * 获取用户信息，保存时带上本地缓存的 token
     */
    public void apiGetUserInfo(OnEvent onEvent){
        HttpUtil.post(RetrofitService.getInstance().getUserInfo(), new HttpUtil.HttpCallBack<User>() {
            @Override
            public void onSuccess(User data) {
                data.token = CacheUtil.getToken();
                UserInfo.getInstance().setmUser(data);
                if(onEvent!=null){
                    // Only success calls back; on error or failure onEvent never fires, so a
                    // waiting caller does nothing.
                    onEvent.callback(null,0,0);
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    // 每页 15 条，按已加载数量计算下一页页码
    private int getPageIndex() {
        // Assuming 15 per page: 0 held gives page 1, 30 held gives page 3, and 20 held gives page
        // 2, so a partly filled last page is requested again.
        return mCollectData.size() == 0 ? 1 : 1 + mCollectData.size() / Constants.PAGE_SIZE_MIDDDLE;
    }

    public void apiGetCollectList() {
        Map<String, Object> data = new HashMap<>();
        // Read at call time from the held count, so a refresh must clear the list before calling.
        data.put("pageIndex", getPageIndex());
        data.put("pageSize", Constants.PAGE_SIZE_MIDDDLE);
        HttpUtil.post(RetrofitService.getInstance().getCollectionList(data), new HttpUtil.HttpCallBack<PageListEntity<GoodsInfo>>() {

            @Override
            public void onSuccess(PageListEntity<GoodsInfo> data) {
                mCollectDataBase.setValue(data);
            }

            @Override
            public void onError(String msg) {
                Util.showToast(ContextUtil.getContext(),msg);
                // An empty page, so the fragment still ends the refresh or load indicator.
                mCollectDataBase.setValue(new PageListEntity<>());
            }

            @Override
            public void onFailure() {
                // Failure posts the same empty page as an error, but without a toast.
                mCollectDataBase.setValue(new PageListEntity<>());
            }
        });
    }

    /**
     * Asks for a download URL for the given id and, on a FileUrlEntity reply, opens the shared
     * download dialog; any other reply shows nothing.
     */
    public void apiDownloadFile(long id, Activity context, String name, View barView) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        HttpUtil.post(RetrofitService.getInstance().downloadMaterial(data), new HttpUtil.HttpCallBack() {

            @Override
            public void onSuccess(Object data) {
                hideHolder.setValue(true);
                if (data != null && data instanceof FileUrlEntity) {
                    FileUrlEntity entity = (FileUrlEntity) data;
                    // The activity must be set on the shared manager before the dialog is shown.
                    DownloadFileManager.shareInstance().setActivity(context);
                    DownloadFileManager.shareInstance().showDownloadFileDialog(name, entity, false, barView);
                }
            }

            @Override
            public void onError(String msg) {
                // Errors only toast, failures do nothing, and the hide holder is raised only on
                // success.
                Util.showToast(ContextUtil.getContext(),msg);
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
