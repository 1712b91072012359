/*
 * Creates KProgressHUD spinners and tracks at most one through a static weak reference. While a
 * tracked HUD is still reachable, a second loading or loadingSpecial call returns null instead of
 * stacking another. close dismisses the tracked HUD and clears the reference. loading only builds
 * the HUD and leaves showing it to the caller, while loadingSpecial shows it itself.
 * loadingProgress builds and shows a determinate ring that is not tracked.
 */
package com.evtetro.android.yck.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.evtetro.android.ext.log.Logger;

import java.lang.ref.WeakReference;

public class UiUtil {
    /**
     * The weak reference lets a HUD and its activity be garbage-collected if close is never
     * called; it is shared across all activities.
     */
    private static WeakReference<KProgressHUD> mWeakReference;

    public static KProgressHUD loading(Activity activity, String msg) {
        // This is true even for a dismissed HUD that has not yet been collected, so callers must
        // handle a null return.
        if (mWeakReference != null && mWeakReference.get() != null){
            return null;
        }
        KProgressHUD hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(TextUtils.isEmpty(msg) ? null : msg)
                .setMaxProgress(100);
        hud.setCancellable(true);
        hud.setAutoDismiss(true);
        // A HUD is tracked only for a live activity; for a finishing one it is still returned but
        // is left untracked.
        if (null != activity && !activity.isFinishing()) {
            mWeakReference = new WeakReference<>(hud);
        }
        return hud;
    }

    public static KProgressHUD loadingSpecial(Activity activity, String msg) {
        if (mWeakReference != null && mWeakReference.get() != null){
            return null;
        }
        KProgressHUD hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(TextUtils.isEmpty(msg) ? null : msg)
                .setMaxProgress(100);
        hud.setCancellable(true);
        hud.setAutoDismiss(true);
        if (null != activity && !activity.isFinishing()) {
            hud.show();
            mWeakReference = new WeakReference<>(hud);
        }
        return hud;
    }

    public static void close(Activity activity) {
        if (mWeakReference != null) {
            KProgressHUD hud = mWeakReference.get();
            if (hud != null && hud.isShowing()) {
                if (null != activity && !activity.isFinishing()) {
                    hud.dismiss();
                }
            }
        }else {
            Logger.w("KProgressHUD", "KProgressHUD is recycled");
        }
        // The reference is cleared even when the HUD was left undismissed because the activity was
        // finishing, so the next loading call proceeds.
        mWeakReference = null;
    }

    public static KProgressHUD loadingProgress(Context activity, String msg) {
        KProgressHUD hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                .setLabel(msg)
                .setMaxProgress(101)
                .show();
        hud.setCancellable(true);
        hud.setAutoDismiss(true);

        return hud;
    }
}
