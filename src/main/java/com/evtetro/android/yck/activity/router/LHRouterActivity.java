package com.evtetro.android.yck.activity.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evtetro.android.ext.log.Logger;
import com.evtetro.android.router.LHRouter;

public class LHRouterActivity extends Activity{
    private static final String TAG = "LHRouter";

    private static final String SCHEME = "yck";
    private static final String INVALID_URL = "yck://";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null == intent){
            finish();
            return;
        }
        Uri sourceData = intent.getData();
        if (null == sourceData){
            finish();
            return;
        }
        String sourceUrl = sourceData.toString();
        Logger.i(TAG, "sourceUrl = " + sourceUrl);
        try {
            String taobaoRouterUrl = sourceUrl.replaceFirst(SCHEME, LHRouter.SCHEME);
            // The router host is tested first; matchOtherHost would also accept those links, so
            // swapping the order changes routing.
            if (matchRouter(sourceData)) {
                // When other activities are below this one in the task, nothing is started and the
                // activity just finishes.
                if (isTaskRoot()) {
                    LHRouter.builder("launcher", "main")
                            .query("routerUrl", taobaoRouterUrl)
                            .query("isCrossApp", true)
                            .start(this);
                }
            }else if (matchOtherHost(sourceData)) {
                Intent newIntent = new Intent();
                newIntent.setData(Uri.parse(taobaoRouterUrl));
                newIntent.setPackage(getPackageName());
                startActivity(newIntent);
            }else {
                if (isTaskRoot()) {
                    LHRouter.builder("launcher", "main")
                            .query("isCrossApp", true)
                            .start(this);
                }
            }
        }catch (Throwable throwable){
            // Any parse or launch failure only gets logged, and execution still falls through to
            // finish().
            Logger.e(TAG, "match url error : " + sourceUrl);
        }
        finish();
    }


    public static boolean isRouterUrl(String url) {
        if(TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri targetUrl = Uri.parse(url);
            return targetUrl != null && SCHEME.equals(targetUrl.getScheme());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean matchRouter(Uri uri) {
        return (null != uri && (SCHEME.equals(uri.getScheme()) && LHRouter.HOST.equals(uri.getHost())));
    }

    private static boolean matchOtherHost(Uri uri) {
        return (null != uri && (SCHEME.equals(uri.getScheme()) && !INVALID_URL.equalsIgnoreCase(uri.toString())));
    }
}
