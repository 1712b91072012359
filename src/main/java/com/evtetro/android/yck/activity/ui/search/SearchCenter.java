/*
 * Keeps search history as one comma-joined string per preference key in SPUtils, newest first and
 * capped at HISTORY_MAX_NUM entries. Saving reads the stored string, splits it, moves the keyword
 * to the front, trims the list and writes it back. Reading splits the string the same way, and can
 * shorten the stored value as it reads. All the work is done in static methods, so the shared
 * instance holds no state.
 */
package com.evtetro.android.yck.activity.ui.search;

import android.text.TextUtils;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCenter {
	public static  final String HISTORY_KEY = "search_history";
	public static  final String Search_Obj_Key = "Search_Obj_Key";

	private static SearchCenter _instance;
	public static final int HISTORY_MAX_NUM = 10;

	/**
	 * Creates the single instance lazily; the second null check inside the lock stops two threads
	 * that both passed the first check from each creating one.
	 */
	public static SearchCenter shareInstance() {
		if (_instance != null)
			return _instance;
		synchronized (SearchCenter.class) {
			if (_instance != null)
				return _instance;
			_instance = new SearchCenter();
		}
		return _instance;
	}

	public static void saveSearchKeyword(String keyword) {
		saveSearchKeywordObj(HISTORY_KEY, keyword);
	}
	/**
	 * Nothing is written unless both the key and the keyword are non-empty. Example: with "b,a,c"
	 * stored, saving "a" gives [b,a,c], then [b,c], then [a,b,c], and "a,b,c" is written back.
	 */
	public static void saveSearchKeywordObj(String objKey, String keyword) {
		if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(objKey)) {
			String history = SPUtils.get(ContextUtil.getContext(), objKey, "").toString();
			String[] arr = TextUtils.split(history, ",");
			List<String> list = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                // Empty pieces are skipped, such as the result of splitting the empty string left
                // by a clear.
                if (!TextUtils.isEmpty(arr[i])) {
                    list.add(arr[i]);
                }
            }
            // most recent keyword first, without duplicates
            list.remove(keyword);
            list.add(0, keyword);
			// With a limit of 10, an eleventh entry is dropped from the end, so the oldest keyword
			// goes first.
			if (list.size() > HISTORY_MAX_NUM){
                list = list.subList(0, HISTORY_MAX_NUM);
			}
			String str = TextUtils.join(",", list);
            SPUtils.put(ContextUtil.getContext(), objKey, str);
        }

	}

	/**
	 * Clearing stores an empty string, which later reads turn into an empty list.
	 */
	public static void clearSearchKeyword() {
		SPUtils.put(ContextUtil.getContext(), HISTORY_KEY, "");
	}
	public static void clearSearchKeyword(String objKey) {
		SPUtils.put(ContextUtil.getContext(), objKey, "");
	}

	public static List<String> getSearchKeyword() {
		return getSearchKeyword(HISTORY_KEY);
	}

	public static List<String> getSearchKeyword(String objKey) {
		List<String> list = new ArrayList<>();
		String history = SPUtils.get(ContextUtil.getContext(), objKey, "").toString();
		if (!TextUtils.isEmpty(history)) {
			String[] arr = TextUtils.split(history, ",");
			for (int i = 0; i < arr.length; i++) {
				if (!TextUtils.isEmpty(arr[i])) {
					list.add(arr[i]);
				}
			}
			// A stored list longer than the limit is cut down here and the shorter form is written
			// back, so a read can change storage.
			if (list.size() > HISTORY_MAX_NUM){
				list = list.subList(0, HISTORY_MAX_NUM);
				String str = TextUtils.join(",", list);
				SPUtils.put(ContextUtil.getContext(), objKey, str);
			}
		}
		return list;
	}

	/**
	 * Returns the raw split of the default history, without removing empty pieces or applying the
	 * limit.
	 */
	public static String[] getSearchKeywordArr() {
		String history = SPUtils.get(ContextUtil.getContext(), HISTORY_KEY, "").toString();
		if (!TextUtils.isEmpty(history)) {
			return TextUtils.split(history, ",");
		}
		return new String[0];
	}
}
