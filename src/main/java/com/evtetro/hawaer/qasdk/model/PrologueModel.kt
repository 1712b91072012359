/*
 * Mutable holder for an application's id, name, AI logo and nickname, plus its list of prologue
 * entries; every field starts null, and toString lists them all.
 */
package com.evtetro.hawaer.qasdk.model

class PrologueModel {
    var applicationId: String? = null
    var applicationName: String? = null
    var prologue: List<SubPrologueModel>? = null
    var aiLogo: String? = null
    var aiNickname: String? = null

    override fun toString(): String {
        return "PrologueModel(applicationId=$applicationId, applicationName=$applicationName, prologue=$prologue, aiLogo=$aiLogo, aiNickname=$aiNickname)"
    }
}
