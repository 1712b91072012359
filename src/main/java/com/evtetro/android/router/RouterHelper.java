/*
 * Sets up LHRouter with the yck scheme and router host, using an HTTP handler that accepts any
 * non-empty target, then sets the router's debug flag.
 */
package com.evtetro.android.router;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public class RouterHelper {
    public static final String SCHEME = "yck";
    public static final String HOST = "router";

    public static void initRouter(Application app, boolean isDebug) {
        LHRouter.init(SCHEME, HOST, new HttpProtocolHandler() {
            @Override
            public boolean handleHttpUrl(Context context, String to) {
                return !TextUtils.isEmpty(to);
            }
        });

        LHRouter.setDebug(isDebug);
    }

}
