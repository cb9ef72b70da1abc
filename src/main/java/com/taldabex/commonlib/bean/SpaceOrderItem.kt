package com.taldabex.commonlib.bean

/**
 * One space (point) of a point-inspection order, whose standards are judged on site.
 */
data class SpaceOrderItem(
    var id: String? = null,
    var spaceId: String? = null,
    var spaceName: String? = null,
    var standardList: ArrayList<SpaceOrderItemStandard>? = null
)
