package com.taldabex.commonlib.order.api

/**
 * Finishes one standard of an order item: result 1 qualified (remark and the uploaded photos),
 * result 2 unqualified (the CRM problem order to create with it).
 */
data class StandardFinishReq(
    var module: String = "",
    var finishTime: Long = 0L,
    var orderId: String = "",
    var orderItemId: String? = null,
    var orderItemStandardId: String? = null,
    var result: Int = 0,
    var remark: String = "",
    var attachFileBOList: List<String>? = null,
    var createWorkOrderBO: CrmOrderCreateReq? = null
)
