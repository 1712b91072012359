package com.evtetro.hawaer.qasdk.model

/**
 * A single prologue entry with its type, text and link
 */
class SubPrologueModel {
    /**
     * All fields are non-null; type starts at 0, value and link empty.
     */
    var type: Long = 0
    var value: String = ""
    var link: String = ""

    override fun toString(): String {
        return "SubPrologueModel(type=$type, value='$value', link='$link')"
    }

}
