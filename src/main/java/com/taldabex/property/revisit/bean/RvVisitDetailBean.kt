package com.taldabex.property.revisit.bean

/** The execution record of a revisit, read and saved as a whole. */
data class RvVisitDetailBean(
    var id: String? = null,
    var orderId: String? = null,
    var visitResult: String? = null,
    var remark: String? = null
)
