/*
 * The multidex launch activity. It supplies its layout and names WelcomeActivity as the component
 * to open once loading is done.
 */
package com.evtetro.android.yck.activity;

import android.content.ComponentName;

import com.evtetro.android.activity.AsyncMultiDexActivity;
import com.evtetro.android.yck.R;

/**
 * 描述：MainActivity
 * <pre>
 */
public class MainActivity extends AsyncMultiDexActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected ComponentName getMainLauncher() {
        return new ComponentName(this, WelcomeActivity.class.getCanonicalName());
    }
}
