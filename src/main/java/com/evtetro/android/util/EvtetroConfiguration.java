/*
 * Holds the app's chosen locale in a static field, along with shared request codes and preference
 * keys. The locale is set by setCurrentLanguage or setLocaleByLanguage, or filled lazily from the
 * system's preferred locale on first read. getCurrentHttpLanguage maps that locale to one of the
 * four tags in locals. setLocaleByLanguage records the language and then, unless the system
 * already prefers it, switches resources: in place below Android N, or from N on through a new
 * configuration context that the caller must use instead of the old one.
 */
package com.evtetro.android.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.evtetro.android.ext.log.Logger;

import java.util.Locale;

/**
 * 户配置工具类
 */
public final class EvtetroConfiguration {

    public static final String TAG = "EvtetroConfiguration";

    /**
     * The request codes in this class run from 0x1000 to 0x1009 with no value used twice, so a
     * result can be told apart by its code; a new code should come from outside that range.
     */
    public static final int IMAGE_FROM_PHOTOS = 0x1004;//从相册选取

    public static final int FILECHOOSER_RESULTCODE = 0x1006;

    public final static String SP_USER_INFO = "SP_USER_INFO";

    public final static String SP_TRAVEL_AGENCE_INFO="SP_TRAVEL_AGENCE_INFO";

    // App语言切换
    public static final String[] locals = {"zh_CN", "en_US", "de_DE", "ru_RU"};
    /**
     * Null until it is set or first read; the getters then fill it from the system locale once, so
     * later system changes are not picked up.
     */
    private static Locale language;

    /**
     * 记录是否首次进入应用
     */
    public final static String SP_USER_GUIDE = "SP_USER_GUIDE";
    /**
     * 带Result的跳转逻辑的requestCode
     */
    public static final int CALL_LOGIN = 0x1000; // 登陆请求
    public static final int CALL_SCAN = 0x1001; // 扫描二维码
    public static final int IMAGE_FROM_UI_CAMERA = 0x1008;//从UIcamera取图
    public static final int IMAGE_FROM_CUSTOME_CAMERA = 0x1002;//从我们的自定义camera取图
    public static final int IMAGE_FROM_CAMERA_NEED_CROP = 0x1007;//要裁剪的拍照
    public static final int IMAGE_FROM_CAMERA = 0x1003;//已有相机从UIcamera或我们的自定义camera取图
    public static final int CALL_SMS = 0x1005;//短信
    public static final int VEDIO_FROM_LOCAL=0x1009;//从本地选取视频

    /**
     * new Locale lowercases the language, so passing "DE" gives a locale whose getLanguage is
     * "de".
     */
    public static void setCurrentLanguage(String language) {
        EvtetroConfiguration.language = new Locale(language);
    }

    public static void setCurrentLanguage(Locale language) {
        EvtetroConfiguration.language = language;
    }

    public static String getCurrentHttpLanguage() {
        if (language == null) {
            language = getSysPreferredLocale();
        }
        Logger.d(TAG, "getCurrentLanguage:  获取到语言 " + language);
        // Checks run in order and fall through to Chinese: a French locale yields "zh_CN", while
        // Arabic is sent as "en_US". English needs the code to be exactly "en"; the others need
        // only a matching prefix.
        if (language.getLanguage().startsWith("zh")) {
            return locals[0];
        } else if (language.getLanguage().equals("en")) {
            return locals[1];
        } else if (language.getLanguage().startsWith("de")) {
            return locals[2];
        } else if (language.getLanguage().startsWith("ru")) {
            return locals[3];
        } else if (language.getLanguage().startsWith("ar")) { // 阿拉伯语按英语处理
            return locals[1];
        } else {
            return locals[0];
        }
    }

    public static Locale getCurrentLanguage() {
        if (language == null) {
            language = getSysPreferredLocale();
        }
        return language;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSysPreferredLocale() {
        Locale mSysDesiredLocale;
        // Read from the system configuration, which the app's own language switch leaves alone.
        // Below N there is a single locale. From N on, the first entry of the user's locale list
        // is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { //适配N以下语言
            mSysDesiredLocale = Resources.getSystem().getConfiguration().locale;
        } else {

            LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
            // An empty or missing list yields null, so this method can return null.
            mSysDesiredLocale = (localeList == null || localeList.isEmpty() ? null : localeList.get(0)); //获取系统首选语言。
        }
        return mSysDesiredLocale;
    }

    private static Locale getLocaleByLanguage(String language) {

        return new Locale(language);
    }

    /**
     * @param language 语言
     */
    public static Context setLocaleByLanguage(Context mContext, String language) {

        // The language is recorded before the check below, so getCurrentLanguage reflects it even
        // when resources are left alone.
        EvtetroConfiguration.setCurrentLanguage(language);

        //首选语言与APP设置的语言一致，不处理
        if (getSysPreferredLocale().getLanguage().equals(language)) {
            // Only language codes are compared: with the system set to German and language "de",
            // the context comes back unchanged.
            return mContext;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //适配N以下语言
            Log.d("DebugInfo", "7.0及以上");
            // The new locale lives only in the context created by changeAppLanguageMore, so
            // callers must use the return value.
            mContext = changeAppLanguageMore(mContext, language);

        } else {
            Log.d("DebugInfo", "7.0以下");

            // Below N the resources of mContext are updated in place, so the same context is
            // returned.
            changeAppLanguage(mContext, language);

        }
        return mContext;
    }

    /*切换语言*/
    public static void changeAppLanguage(Context mContext, String language) {
        // A null or empty language leaves both the resources and the default locale untouched.
        if (TextUtils.isEmpty(language))
            return;

        Resources resources = mContext.getResources();
        Locale locale = getLocaleByLanguage(language);

        // Locale.setDefault is JVM-wide, so any formatting that relies on Locale.getDefault
        // follows the app language.
        Locale.setDefault(locale);
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context changeAppLanguageMore(Context mContext, String language) {
        Resources resources = mContext.getResources();
        Locale locale = getLocaleByLanguage(language);
        Configuration config = resources.getConfiguration();

        config.setLocale(locale);
        LocaleList localList = new LocaleList(locale);
        // Sets the default locale list for the whole process, as Locale.setDefault does on the
        // path below N.
        LocaleList.setDefault(localList);
        config.setLocales(localList);
        // Returns a new context whose resources use config; it only takes effect where it replaces
        // the caller's context.
        return mContext.createConfigurationContext(config);


    }
}
