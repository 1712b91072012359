package com.evtetro.android.yck.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetro.android.yck.data.model.GoodsInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored settings (one preferences file). Values are read and written by the type of
 * the value or default given: String, Integer, Boolean, Long or Float.
 */
public class SPUtils {
    private static final String FILE_NAME = "yck_data";
    private static final String KEY_DOWNLOAD = "download_list";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * The stored value, typed like {@code defaultValue}, which is returned when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static String getToken(Context context) {
        return sp(context).getString("token", null);
    }

    public static String getUserId(Context context) {
        return sp(context).getString("userId", null);
    }

    /**
     * The goods whose materials were downloaded, oldest first.
     */
    public static List<GoodsInfo> getDownload(Context context) {
        List<GoodsInfo> list = new Gson().fromJson(sp(context).getString(KEY_DOWNLOAD, "[]"),
                new TypeToken<List<GoodsInfo>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Adds {@code goodsInfo} to the end of the download list; an entry with the same id is
     * replaced, so each goods is listed once.
     */
    public static void saveDownload(Context context, GoodsInfo goodsInfo) {
        List<GoodsInfo> list = getDownload(context);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).id == goodsInfo.id) {
                list.remove(i);
            }
        }
        list.add(goodsInfo);
        sp(context).edit().putString(KEY_DOWNLOAD, new Gson().toJson(list)).apply();
    }
}
