/*
 * Receives callbacks from the WeChat Open SDK. onCreate hands its launching intent to an API
 * instance created for WX_APP_ID, which dispatches to onReq or onResp, and then finishes right
 * away, so no UI is shown. Both callbacks only log the object they receive.
 */
package com.evtetro.android.yck.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.evtetro.hawaer.qasdk.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private String TAG = "WXEntryActivity";
    /** The app id ExclusiveServiceFragment registers. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Hands WeChat's intent to the API, which calls onReq or onResp, then closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument tells createWXAPI not to check the calling app's signature.
        WXAPIFactory.createWXAPI(this, WX_APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // The log label says baseResp, but the value printed is the incoming request.
        LogUtils.Companion.d(TAG, "onReq baseResp=" + baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.Companion.d(TAG, "onResp baseResp=" + baseResp);
    }
}
