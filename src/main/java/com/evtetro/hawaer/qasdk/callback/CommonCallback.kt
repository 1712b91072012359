/*
 * Generic single-method listener that hands one value of type T to its implementer.
 */
package com.evtetro.hawaer.qasdk.callback

interface CommonCallback <T>{
    fun onCallback(message: T)
}
