package com.evtetro.android.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher trampoline: shows {@link #getContentLayout()} for one frame, then starts
 * {@link #getMainLauncher()} with this intent's extras and finishes.
 */
public abstract class AsyncMultiDexActivity extends Activity {

    protected abstract int getContentLayout();

    protected abstract ComponentName getMainLauncher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        getWindow().getDecorView().post(() -> {
            Intent intent = new Intent().setComponent(getMainLauncher());
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
        });
    }
}
