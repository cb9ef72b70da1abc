package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The equipment a CRM report is about (mappingCode, equipmentName) and its class
 * (locationMappingCode, locationName); cannotChange keeps the report from choosing another.
 */
@Parcelize
data class CrmEquipmentBean(
    var mappingCode: String? = null,
    var equipmentName: String? = null,
    var locationMappingCode: String? = null,
    var locationName: String? = null,
    var cannotChange: Boolean = false
) : Parcelable
