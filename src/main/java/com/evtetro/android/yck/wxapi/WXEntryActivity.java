package com.evtetro.android.yck.wxapi;

import android.app.Activity;

import com.evtetro.hawaer.qasdk.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives IWXAPIEventHandler callbacks. Both handlers only log, so requests and responses change
 * no state here.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private String TAG = "WXEntryActivity";

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.Companion.d(TAG, "onReq baseResp=" + baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.Companion.d(TAG, "onResp baseResp=" + baseResp);
    }
}
