/*
 * Holds an offline payment's status, total amount and charge details as a Parcelable value.
 */
package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the constructor properties.
 */
@Parcelize
data class OfflinePayInfo(
    /**
     *付款状态 1:未付款 2：已付款 3：转正的待付款 4：未支付、已退款
     */
    var payStatus: Int = 1,
    var totalAmount: Double = 0.0,
    var workOrderChargeDetailsBOS: ArrayList<WorkOrderChargeDetail> = arrayListOf()
) : Parcelable
