/*
 * Mutable record for one chat item, combining prologue entries, a question and answer with
 * timestamps, and the asking user's details.
 */
package com.evtetro.hawaer.qasdk.model

/**
 * Question and Answer chat data
 */
class QAChatModel {
    /**
     * Non-null and empty until assigned, while the other text fields start null instead.
     */
    var id = ""
    var sourceId = 0
    var prologue: List<SubPrologueModel>? = null
    var aiLogo: String? = null
    var aiNickname: String? = null
    var answer: String? = null
    var answerTime: String? = null
    var createTime: String? = null
    var question: String? = null
    var userId: Long? = null
    var userName: String? = null
    var userIconUrl: String? = null
    var userType = 0
    /**
     * Starts at -1, unlike the other integer fields here, which start at 0.
     */
    var evaluate: Int = -1

    override fun toString(): String {
        return "QAChatModel(id='$id', sourceId=$sourceId, prologue=$prologue, aiLogo=$aiLogo, aiNickname=$aiNickname, answer=$answer, answerTime=$answerTime, createTime=$createTime, question=$question, userId=$userId, userName=$userName, userIconUrl=$userIconUrl, userType=$userType, evaluate=$evaluate)"
    }


}
