package com.taldabex.property.revisit.bean

/** A revisit order of the list; limitTime (ms) is when it times out. */
data class RvOrderBean(
    var id: String? = null,
    var orderCode: String? = null,
    var informCommunityName: String? = null,
    var limitTime: Long? = null
)
