/*
 * Listener for a request outcome: a typed result, or an integer code with text.
 */
package com.evtetro.hawaer.qasdk.callback

public interface HTTPCallback <T>{
    fun onSuccess(message: T)
    fun onFailure(code: Int, message: String)
}
