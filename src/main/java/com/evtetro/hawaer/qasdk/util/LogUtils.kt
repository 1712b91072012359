package com.evtetro.hawaer.qasdk.util

import android.util.Log

/**
 * Debug logging; Java callers reach it through `LogUtils.Companion`.
 */
class LogUtils {
    companion object {
        fun d(tag: String, msg: String) {
            Log.d(tag, msg)
        }
    }
}
