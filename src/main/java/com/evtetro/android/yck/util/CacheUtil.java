/*
 * Persists the user id, token, user record, order type and open set through SPUtils with the
 * application context, each under a fixed key. The id and token getters turn a null read into an
 * empty string.
 */
package com.evtetro.android.yck.util;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.utils.JsonUtil;
import com.evtetro.android.yck.data.model.User;

public class CacheUtil {
	/**
	 * 存储当前用户ID
	 */
	public static String getUserId() {
		String userId = SPUtils.getUserId(ContextUtil.getContext());
		return userId == null ? "" : userId;
	}
	public static void setUserId(String data) {
		SPUtils.put(ContextUtil.getContext(), "userId", data);
	}

	/**
	 * 存储当前用户token
	 */
	public static String getToken() {
		String token = SPUtils.getToken(ContextUtil.getContext());
		return token == null ? "" : token;
	}

	public static void setToken(String data) {
		SPUtils.put(ContextUtil.getContext(), "token", data);
	}

	public static void removeToken() {
		SPUtils.remove(ContextUtil.getContext(), "token");
	}

	/**
	 * userinfo
	 */
	public static void setUser(User data) {
		// The User is stored as one JSON string under "userinfo" and rebuilt by JsonUtil when
		// read.
		String value = JsonUtil.toJson(data);
		SPUtils.put(ContextUtil.getContext(), "userinfo", value);
	}

	public static User getUser() {
		// With nothing stored, the default "{}" is what JsonUtil parses into a User.
		String value = SPUtils.get(ContextUtil.getContext(), "userinfo", "{}").toString();
		return JsonUtil.fromJson(value,User.class);
	}

	public static void removeUser() {
		SPUtils.remove(ContextUtil.getContext(), "userinfo");
	}

	/**
	 * 当前选中的order type
	 * @param orderType
	 */
	public static void setOrderType(int orderType) {
		SPUtils.put(ContextUtil.getContext(), "orderType", orderType);
	}
	public static int getOrderType() {
		// The cast expects an int stored under "orderType"; -1 comes back when nothing was saved.
		return (int)SPUtils.get(ContextUtil.getContext(), "orderType",-1);
	}

	/**
	 * 当前默认的open set
	 * @param openSet
	 */
	public static void setOpenSet(String openSet) {
		SPUtils.put(ContextUtil.getContext(), Constants.OPEN_SET_KEY, openSet);
	}
	public static String getOpenSet() {
		// When no value was saved, OPEN_SET_HOME is returned.
		return SPUtils.get(ContextUtil.getContext(), Constants.OPEN_SET_KEY, Constants.OPEN_SET_HOME).toString();
	}
}
