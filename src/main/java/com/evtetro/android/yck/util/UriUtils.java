package com.evtetro.android.yck.util;

import com.evtetro.android.connect.HttpConnector;
import com.evtetro.android.util.EvtetroConfiguration;

/**
 * Addresses of the web pages the app shows; they live on the API's host.
 */
public class UriUtils {

    /**
     * The user agreement page for {@code type} 0, the privacy policy for 1, in the app language.
     */
    public static String getRemotePrivacyUrl(int type) {
        String host = System.getProperty(HttpConnector.BASE_URL_PROPERTY, HttpConnector.DEFAULT_BASE_URL);
        if (!host.endsWith("/")) {
            host += "/";
        }
        return host + "h5/" + (type == 0 ? "agreement" : "privacy") + ".html?lang="
                + EvtetroConfiguration.getCurrentHttpLanguage();
    }
}
