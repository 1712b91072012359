/*
 * Single-method listener that implementers use to react to a back press.
 */
package com.evtetro.hawaer.qasdk.callback

interface BackPressedCallback {
    fun onBackPressed()
}
