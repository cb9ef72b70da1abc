package com.taldabex.commonlib.bean

import com.taldabex.commonlib.order.api.WorkOrderCustomField

/**
 * One step of an order's review timeline: who did it (creatorName), when (createTime), what was
 * written (content, may hold literal "\n" sequences) and the custom fields filled at that step.
 */
data class WorkOrderReview(
    var id: String? = null,
    var creatorName: String? = null,
    var createTime: String? = null,
    var content: String = "",
    var workOrderCustomFieldBOS: List<WorkOrderCustomField>? = null
)
