package com.evtetro.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * The Context a route method starts its screen with. It adds NEW_TASK when the caller is not an
 * Activity, and for {@link LHRouter.Builder#startForResult} it starts the screen for a result
 * through the caller's headless result fragment.
 */
public class RouterContext extends ContextWrapper {
    private final Fragment mResultFragment;

    RouterContext(Context base, Fragment resultFragment) {
        super(base);
        mResultFragment = resultFragment;
    }

    @Override
    public void startActivity(Intent intent) {
        if (mResultFragment != null) {
            mResultFragment.startActivityForResult(intent, RouterResultFragment.REQUEST_CODE);
            return;
        }
        if (!(getBaseContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        super.startActivity(intent);
    }
}
