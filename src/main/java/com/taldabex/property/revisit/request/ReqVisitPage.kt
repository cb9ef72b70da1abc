package com.taldabex.property.revisit.request

/** Asks for a page of revisit orders, optionally of one status. */
data class ReqVisitPage(
    var pageNum: Int = 1,
    var pageSize: Int = 10,
    var status: Int? = null
)
