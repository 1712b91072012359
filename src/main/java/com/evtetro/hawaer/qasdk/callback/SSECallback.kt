/*
 * Streaming listener: typed events with id and type, plus open, done and failure signals.
 */
package com.evtetro.hawaer.qasdk.callback

interface SSECallback <T> {
    fun onEvent(id: String, type: String, message: T)
    fun onFailure(code: Int, message: String)
    fun onOpen()
    fun onDone()
}
