package com.taldabex.commonlib.order.api

/**
 * One custom field of a work order: its title and the value entered, as text (several values
 * joined by commas, images as their URLs).
 */
data class WorkOrderCustomField(
    var operateType: Int = 0,
    var fieldName: String? = null,
    var fieldValue: String? = null
)
