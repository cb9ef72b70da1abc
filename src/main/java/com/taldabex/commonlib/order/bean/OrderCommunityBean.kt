package com.taldabex.commonlib.order.bean

/**
 * A community (project) of the project picker; [firstPinyin] is its group letter, [check] whether
 * it is picked.
 */
data class OrderCommunityBean(
    var communityId: String? = null,
    var name: String? = null,
    var firstPinyin: String? = null,
    var check: Boolean = false
)
