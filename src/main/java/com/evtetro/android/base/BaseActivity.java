package com.evtetro.android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetro.android.util.EvtetroConfiguration;
import com.evtetro.android.util.SPUtils;

/**
 * Base screen: shows the language the user picked (when one is stored) and gives subclasses a
 * status-bar hook that runs right after their setContentView.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // SPUtils.getLanguageLocal answers en/US when nothing is stored; the system language
        // stays in force until the user picks one.
        if (PreferenceManager.getDefaultSharedPreferences(newBase).contains("language")) {
            String language = SPUtils.getLanguageLocal(newBase).getLanguage();
            newBase = EvtetroConfiguration.setLocaleByLanguage(newBase, language);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onSetStatusBar(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onSetStatusBar(this);
    }

    /**
     * Called after each setContentView; does nothing unless overridden.
     */
    protected void onSetStatusBar(Activity activity) {
    }

    protected boolean isTranslucentSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
