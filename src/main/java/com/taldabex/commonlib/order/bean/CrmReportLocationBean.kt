package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The place a CRM report is about: a space (spaceType, spaceId, spaceLevel, spaceName) or a bound
 * business entity (mappingCode, customSpaceCode, formattedAddress). isLookLocation 1 shows it
 * read-only.
 */
@Parcelize
data class CrmReportLocationBean(
    var spaceType: Int = 0,
    var spaceId: String? = null,
    var spaceLevel: String? = null,
    var spaceName: String? = null,
    var isLookLocation: Int = 0,
    var formattedAddress: String? = null,
    var mappingCode: String? = null,
    var customSpaceCode: String? = null
) : Parcelable
