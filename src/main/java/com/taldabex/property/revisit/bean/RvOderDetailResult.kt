package com.taldabex.property.revisit.bean

/** The detail of a revisit order. */
data class RvOderDetailResult(
    var id: String? = null,
    var orderCode: String? = null,
    var informCommunityName: String? = null,
    var status: Int? = null
)
