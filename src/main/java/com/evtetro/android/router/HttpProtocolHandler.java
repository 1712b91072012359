package com.evtetro.android.router;

import android.content.Context;

/**
 * Given to {@link LHRouter#init}: handles a route target that is an http(s) URL.
 */
public interface HttpProtocolHandler {
    boolean handleHttpUrl(Context context, String to);
}
