package com.evtetro.android.yck.util;

import com.evtetro.android.util.EvtetroConfiguration;

/**
 * Addresses of the web pages the app shows.
 */
public class UriUtils {
    /** Host of the pages; the Java system property {@code yck.api.url} overrides it. */
    private static final String DEFAULT_HOST = "https://api.evtetro.example/";

    /**
     * The user agreement page for {@code type} 0, the privacy policy for 1, in the app language.
     */
    public static String getRemotePrivacyUrl(int type) {
        String host = System.getProperty("yck.api.url", DEFAULT_HOST);
        if (!host.endsWith("/")) {
            host += "/";
        }
        return host + "h5/" + (type == 0 ? "agreement" : "privacy") + ".html?lang="
                + EvtetroConfiguration.getCurrentHttpLanguage();
    }
}
