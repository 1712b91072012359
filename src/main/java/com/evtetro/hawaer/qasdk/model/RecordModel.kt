/*
 * Mutable holder for one stored question-and-answer record: who asked, where from, who handled it,
 * timestamps, rating, hit count and match-scale bounds.
 */
package com.evtetro.hawaer.qasdk.model

class RecordModel {
    var id: String? = null
    /**
     * Held as a String here, while QAChatModel keeps its userId as a Long.
     */
    var userId: String? = null
    var createTime: String? = null
    var question: String? = null
    var answer: String? = null
    var knowledgeId: String? = null
    var countryName: String? = null
    var provinceName: String? = null
    var cityName: String? = null
    var answerTime: String? = null
    var handleUserId: String? = null
    var handleUserName: String? = null
    var userName: String? = null
    /**
     * userType, evaluate and hits default to 0 rather than null, so an unset value cannot be told
     * apart from a real 0.
     */
    var userType = 0
    var evaluate = 0
    var ip: String? = null
    var hits = 0
    var maxMatchScale = 0.0
    var minMatchScale = 0.0

    override fun toString(): String {
        return "RecordModel(id=$id, userId=$userId, createTime=$createTime, question=$question, answer=$answer, knowledgeId=$knowledgeId, countryName=$countryName, provinceName=$provinceName, cityName=$cityName, answerTime=$answerTime, handleUserId=$handleUserId, handleUserName=$handleUserName, userName=$userName, userType=$userType, evaluate=$evaluate, ip=$ip, hits=$hits, maxMatchScale=$maxMatchScale, minMatchScale=$minMatchScale)"
    }
}
