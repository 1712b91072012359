package com.evtetro.hawaer.qasdk.util

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Utils {
    companion object {
        /**
         * MD5 of the UTF-8 bytes of s as 32 lowercase hex digits.
         */
        fun getMd5(s: String): String {
            val digest = MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
            return digest.joinToString("") { "%02x".format(it) }
        }

        /**
         * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
         */
        fun timeStampToDate(ms: Long): String {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(ms))
        }
    }
}
