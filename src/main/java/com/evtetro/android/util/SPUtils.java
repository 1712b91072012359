/*
 * Saves a language code and a country code in the default shared preferences and rebuilds a Locale
 * from them; both methods use the keys "language" and "country".
 */
package com.evtetro.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * 用 SharePreferences 保存应用内设置的语言
 **/
public class SPUtils {

    /**
     * 保存
     *
     * @param context
     * @param language
     * @param country
     */

    public static void setLanguageLocal(Context context, String language, String country) {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putString("language", language);
        // 国家地区码
        editor.putString("country", country);
        // 必须 否则不会生效
        editor.apply();
    }

    public static Locale getLanguageLocal(Context context) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Before anything is saved, the defaults give en_US; if only one key is present, the other
        // falls back to its default.
        String lang = sharedPreferences.getString("language", "en");
        String country = sharedPreferences.getString("country", "US");
        return new Locale(lang, country);
    }
}
