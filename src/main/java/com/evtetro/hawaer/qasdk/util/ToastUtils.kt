package com.evtetro.hawaer.qasdk.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts; callers are on the main thread. Java callers use `ToastUtils.Companion`.
 */
class ToastUtils {
    companion object {
        fun toastShort(context: Context, @StringRes resId: Int) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
        }

        fun toastShort(context: Context, text: String) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
