package com.taldabex.property.revisit.bean

/** The answered evaluation form of an order. */
data class RvEvaluateQuesDetail(
    var id: String? = null,
    var orderId: String? = null,
    var customDTOList: ArrayList<RvFormBean>? = null
)
