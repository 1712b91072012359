/*
 * Fetches the logged-in user's profile and stores it in the UserInfo singleton for screens such as
 * MeFragment. On success the cached token is attached before storing, and only then is the
 * caller's callback run, with (null, 0, 0). On error or failure the callback is never invoked.
 */
package com.evtetro.android.yck.activity.ui.me;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.User;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.CacheUtil;

public class MeViewModel extends BaseViewModel {

    public MeViewModel() {
    }

    public void apiGetUserInfo(final OnEvent onEvent) {
        HttpUtil.post(RetrofitService.getInstance().getUserInfo(), new HttpUtil.HttpCallBack<User>() {
            @Override
            public void onSuccess(User data) {
                // The fetched User does not carry the token, so it is copied from CacheUtil to
                // keep the stored user usable for later authenticated calls.
                data.token = CacheUtil.getToken();
                UserInfo.getInstance().setmUser(data);
                if (onEvent != null) {
                    onEvent.callback(null,0,0);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onFailure() {

            }
        });
    }
}
