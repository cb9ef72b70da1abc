package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 费用项选择项
 */
@Parcelize
data class FeeItem(
    val feeItemId: String?,
    val feeItemName: String?,
    val price: Double = 0.0
) : Parcelable
