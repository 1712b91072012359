/*
 * A headless fragment carries one startForResult: attach adds it at once, RouterContext starts the
 * screen through it, and the result goes to the stored callback before the fragment removes
 * itself.
 */
package com.evtetro.android.router;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A view-less fragment that carries one startForResult: it hands the result to its callback and
 * removes itself.
 */
public class RouterResultFragment extends Fragment {
    static final int REQUEST_CODE = 0x52;

    private LHRouter.ResultCallback mCallback;

    static RouterResultFragment attach(FragmentActivity activity, LHRouter.ResultCallback callback) {
        RouterResultFragment fragment = new RouterResultFragment();
        fragment.mCallback = callback;
        // Committed now so the fragment is attached before the route calls startActivityForResult
        // on it.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "LHRouterResult").commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Taken and cleared first, so the callback runs at most once.
        LHRouter.ResultCallback callback = mCallback;
        mCallback = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
