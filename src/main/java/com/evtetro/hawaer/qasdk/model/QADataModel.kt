/*
 * Mutable holder for one page of question-and-answer records with paging counters and query
 * options; lists and strings start null, numbers at 0 and flags false.
 */
package com.evtetro.hawaer.qasdk.model

/**
 * Paged result of question and answer records
 */
class QADataModel {
    /**
     * Null until set, so callers must handle both a null and an empty list.
     */
    var records: List<RecordModel>? = null
    var current = 0
    var pages = 0
    var size = 0
    var total = 0
    var orders: List<String>? = null
    var optimizeCountSql = false
    var searchCount = false
    var optimizeJoinOfCountSql = false
    var countId: String? = null
    var maxLimit: String? = null

    override fun toString(): String {
        return "AQDataModel(records=$records, current=$current, pages=$pages, size=$size, total=$total, orders=$orders, optimizeCountSql=$optimizeCountSql, searchCount=$searchCount, optimizeJoinOfCountSql=$optimizeJoinOfCountSql, countId=$countId, maxLimit=$maxLimit)"
    }
}
