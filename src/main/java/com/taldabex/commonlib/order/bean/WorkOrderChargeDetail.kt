package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 工单收费明细：一个费用项的金额与支付方式
 */
@Parcelize
data class WorkOrderChargeDetail(
    var feeItemId: String? = null,
    var feeItemName: String? = null,
    var amount: Double = 0.0,
    var payWayCode: String? = null
) : Parcelable
