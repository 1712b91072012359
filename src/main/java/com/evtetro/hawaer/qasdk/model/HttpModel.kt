package com.evtetro.hawaer.qasdk.model

/**
 * Envelope of every server reply: a status code, a message and the payload in data.
 */
class HttpModel<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null

    override fun toString(): String {
        return "HttpModel(code=$code, msg=$msg, data=$data)"
    }
}
