package com.taldabex.commonlib.order.api

/**
 * Request that creates a CRM (problem) work order: source "S004" for a check, informType 1, the
 * community, order type and sub type, the memo and the filled custom fields.
 */
data class CrmOrderCreateReq(
    var source: String? = null,
    var informType: Int = 0,
    var informCommunityId: String? = null,
    var informCommunityName: String? = null,
    var orderTypeId: String? = null,
    var orderDetailTypeId: String? = null,
    var memo: String? = null,
    var workOrderCustomFieldBOS: List<WorkOrderCustomField>? = null
)
