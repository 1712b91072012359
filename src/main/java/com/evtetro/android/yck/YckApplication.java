package com.evtetro.android.yck;

import com.evtetro.android.base.BaseApplication;
import com.evtetro.android.router.LHRouter;
import com.evtetro.android.router.RouterHelper;
import com.evtetro.android.util.ImageUtil;
import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.activity.router.StartRouterManager;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.mitatix.android.app.BuildConfig;

/**
 * The app's Application: sets up the shared Context, the router with its routes, the API client
 * and image loading before any screen starts.
 */
public class YckApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextUtil.init(this);
        RouterHelper.initRouter(this, BuildConfig.DEBUG);
        LHRouter.register(new StartRouterManager());
        RetrofitService.init();
        ImageUtil.init(this, R.drawable.ic_image_loading, R.drawable.ic_image_error);
    }
}
