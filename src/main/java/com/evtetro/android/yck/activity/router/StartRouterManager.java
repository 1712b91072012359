/*
 * Concrete launcher-module router manager. Each start method builds an explicit Intent for one
 * activity, copies the router URL and cross-app flag into extras under StartingPager keys, and
 * starts it from the RouterContext. Main and home launches add task flags so an existing instance
 * is reused. Login and the bullet page use default launch behaviour.
 */
package com.evtetro.android.yck.activity.router;

import android.content.Intent;

import com.evtetro.android.router.RouterContext;
import com.evtetro.android.yck.activity.BulletActivity;
import com.evtetro.android.yck.activity.HomeActivity;
import com.evtetro.android.yck.activity.MainActivity;
import com.evtetro.android.yck.activity.ui.login.LoginActivity;

/**
 * 启动模块的路由管理器
 *
 */
public class StartRouterManager extends AbstractStartRouterManager {

    @Override
    public void startMainActivity(RouterContext context, String routerUrl, boolean isCrossApp) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(StartingPager.MAIN.ARG_ROUTER_URL,routerUrl);
        intent.putExtra(StartingPager.MAIN.ARG_IS_CROSS_APP,isCrossApp);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity, clearing activities
        // above it and delivering this intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK lets the start succeed when the RouterContext is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void startHomeActivity(RouterContext context, String routerUrl, boolean isCrossApp) {
        final Intent intent = new Intent(context, HomeActivity.class);
        // The home launch writes its extras with MAIN keys, whose strings equal HOME's, so readers
        // of either group see the same extras.
        intent.putExtra(StartingPager.MAIN.ARG_ROUTER_URL,routerUrl);
        intent.putExtra(StartingPager.MAIN.ARG_IS_CROSS_APP,isCrossApp);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    public void startLoginActivity(RouterContext context, String routerUrl, boolean isCrossApp) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(StartingPager.LOGIN.ARG_ROUTER_URL,routerUrl);
        intent.putExtra(StartingPager.LOGIN.ARG_IS_CROSS_APP,isCrossApp);
        context.startActivity(intent);
    }

    @Override
    public void startBulletActivity(RouterContext context, String routerUrl, String classname, String classTitleName, boolean isCrossApp) {
        final Intent intent = new Intent(context, BulletActivity.class);
        // Passes the fragment class name and title text under COMMONACTIVITY keys next to the
        // shared routerUrl and isCrossApp extras.
        intent.putExtra(StartingPager.COMMONACTIVITY.ARG_ROUTER_URL,routerUrl);
        intent.putExtra(StartingPager.COMMONACTIVITY.KEY_CONTENT_FRAGMENT_CLASS_NAME,classname);
        intent.putExtra(StartingPager.COMMONACTIVITY.KEY_CONTENT_FRAGMENT_TITLE_NAME_STR,classTitleName);
        intent.putExtra(StartingPager.COMMONACTIVITY.ARG_IS_CROSS_APP,isCrossApp);
        context.startActivity(intent);
    }
}
