/*
 * Router entry points for the "launcher" module. Each @Path wrapper receives a RouterContext plus
 * named query parameters from the router library and forwards them unchanged to an abstract start
 * method. The wrappers are final, so a subclass can only change what each start method does, not
 * the path or parameter binding.
 */
package com.evtetro.android.yck.activity.router;

import com.evtetro.android.router.RouterContext;
import com.evtetro.android.router.annotation.Param;
import com.evtetro.android.router.annotation.Path;
import com.evtetro.android.router.annotation.Router;

@Router(StartingPager.MODULE_NAME)
public abstract class AbstractStartRouterManager {

    @Path(StartingPager.MAIN.NAME)
    public final void startMainActivityWrapper(RouterContext context,@Param(StartingPager.MAIN.ARG_ROUTER_URL) String routerUrl,@Param(StartingPager.MAIN.ARG_IS_CROSS_APP) boolean isCrossApp) {
        startMainActivity(context, routerUrl, isCrossApp);
    }

    @Path(StartingPager.HOME.NAME)
    public final void startHomeActivityWrapper(RouterContext context,@Param(StartingPager.HOME.ARG_ROUTER_URL) String routerUrl,@Param(StartingPager.HOME.ARG_IS_CROSS_APP) boolean isCrossApp) {
        startHomeActivity(context, routerUrl, isCrossApp);
    }

    /**
     * The login wrapper binds its parameters with the HOME keys. Their string values ("routerUrl",
     * "isCrossApp") equal LOGIN's, so the same query parameters arrive.
     */
    @Path(StartingPager.LOGIN.NAME)
    public final void startLoginActivityWrapper(RouterContext context,@Param(StartingPager.HOME.ARG_ROUTER_URL) String routerUrl,@Param(StartingPager.HOME.ARG_IS_CROSS_APP) boolean isCrossApp) {
        startLoginActivity(context, routerUrl, isCrossApp);
    }


    /**
     * Besides the URL and cross-app flag, this path takes the fragment class name and title text.
     * It passes them on in the order routerUrl, classname, classTitleName, isCrossApp, which the
     * abstract signature must keep.
     */
    @Path(StartingPager.COMMONACTIVITY.NAME)
    public final void startBulletActivityWrapper(RouterContext context,@Param(StartingPager.COMMONACTIVITY.ARG_ROUTER_URL) String routerUrl,@Param(StartingPager.COMMONACTIVITY.KEY_CONTENT_FRAGMENT_CLASS_NAME) String classname,@Param(StartingPager.COMMONACTIVITY.KEY_CONTENT_FRAGMENT_TITLE_NAME_STR) String classTitleName,@Param(StartingPager.COMMONACTIVITY.ARG_IS_CROSS_APP) boolean isCrossApp) {
        startBulletActivity(context, routerUrl, classname,classTitleName, isCrossApp);
    }


    public abstract void startMainActivity(RouterContext context, String routerUrl, boolean isCrossApp);

    public abstract void startHomeActivity(RouterContext context, String routerUrl, boolean isCrossApp);

    public abstract void startLoginActivity(RouterContext context, String routerUrl, boolean isCrossApp);

    public abstract void startBulletActivity(RouterContext context, String routerUrl, String classname, String classTitleName, boolean isCrossApp);

}
