/*
 * Hosts the login screen by inflating its layout through view binding and setting it as content,
 * and makes the status bar translucent only when the base class reports that translucency is
 * supported.
 */
package com.evtetro.android.yck.activity.ui.login;

import android.app.Activity;
import android.os.Bundle;

import com.evtetro.android.base.BaseActivity;
import com.evtetro.android.utils.StatusBarUtil;
import com.evtetro.android.yck.databinding.ActivityLoginBinding;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding ;

    @Override
    protected void onSetStatusBar(Activity act) {
        if (isTranslucentSupport()) {
            StatusBarUtil.setTranslucentForImageViewInFragment(act, 0, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

}
