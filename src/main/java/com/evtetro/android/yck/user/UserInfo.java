/*
 * Keeps the current user and device token in memory in one shared instance, created on first
 * request; loginOut clears only the user, not the token.
 */
package com.evtetro.android.yck.user;

import android.text.TextUtils;

import com.evtetro.android.yck.data.model.User;

public class UserInfo {
    private static UserInfo sInstance;

    private User mUser;
    private String mDeviceToken;

    public static synchronized UserInfo getInstance() {
        if (sInstance == null) {
            sInstance = new UserInfo();
        }
        return sInstance;
    }

    public User getmUser() {
        // Never returns null: with no user set, a new empty User comes back on each call, so use
        // isLogin to test login state.
        return mUser==null?new User():mUser;
    }

    public void setmUser(User mUser) {
        this.mUser = mUser;
    }

    public String getmDeviceToken() {
        return mDeviceToken;
    }

    public void setmDeviceToken(String mDeviceToken) {
        this.mDeviceToken = mDeviceToken;
    }

    public void loginOut() {
        mUser = null;
    }

    public boolean isLogin() {
        return mUser != null && !TextUtils.isEmpty(mUser.token);
    }

}
