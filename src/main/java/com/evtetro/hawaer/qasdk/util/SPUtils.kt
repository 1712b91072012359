package com.evtetro.hawaer.qasdk.util

import android.content.Context
import android.content.SharedPreferences
import com.evtetro.hawaer.qasdk.model.QAChatModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the token, the welcome message and the local chat history (one flat JSON list) in
 * SharedPreferences.
 */
class SPUtils {
    companion object {
        private const val SP_NAME = "evtetro_qasdk"
        private const val TOKEN_KEY = "EVTETRO_SDK_TOKEN_KEY"
        private const val HISTORY_KEY = "EVTETRO_SDK_CAHT_HISTORY_KEY"
        private const val PROLOGUE_KEY = "EVTETRO_SDK_PROLOGUE_KEY"

        private fun sp(ctx: Context): SharedPreferences =
            ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

        fun getToken(ctx: Context): String? = sp(ctx).getString(TOKEN_KEY, null)

        fun addToken(ctx: Context, token: String) {
            sp(ctx).edit().putString(TOKEN_KEY, token).apply()
        }

        fun getQAChatHistory(ctx: Context): List<QAChatModel> {
            val json = sp(ctx).getString(HISTORY_KEY, null) ?: return ArrayList()
            val type = object : TypeToken<List<QAChatModel>>() {}.type
            return Gson().fromJson<List<QAChatModel>>(json, type) ?: ArrayList()
        }

        private fun saveQAChatHistory(ctx: Context, list: List<QAChatModel>) {
            sp(ctx).edit().putString(HISTORY_KEY, Gson().toJson(list)).apply()
        }

        fun addQAChatHistory(ctx: Context, m: QAChatModel) {
            saveQAChatHistory(ctx, getQAChatHistory(ctx) + m)
        }

        /**
         * Replaces the stored entry with m's id (answers carry their event id); entries without
         * an id are never matched.
         */
        fun setQAChatHistory(ctx: Context, m: QAChatModel) {
            if (m.id.isEmpty()) return
            saveQAChatHistory(ctx, getQAChatHistory(ctx).map { if (it.id == m.id) m else it })
        }

        /**
         * Saves the welcome message and puts it first in the history, in place of an older one.
         */
        fun addPrologue(ctx: Context, m: QAChatModel) {
            sp(ctx).edit().putString(PROLOGUE_KEY, Gson().toJson(m)).apply()
            saveQAChatHistory(ctx, listOf(m) + getQAChatHistory(ctx).filter { it.prologue.isNullOrEmpty() })
        }

        fun getPrologue(ctx: Context): QAChatModel? {
            val json = sp(ctx).getString(PROLOGUE_KEY, null) ?: return null
            return Gson().fromJson(json, QAChatModel::class.java)
        }

        fun removeStringSP(ctx: Context, key: String) {
            sp(ctx).edit().remove(key).apply()
        }
    }
}
