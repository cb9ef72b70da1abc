package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 费用项支付方式选择项
 */
@Parcelize
data class PayWay(
    val code: String?,
    val name: String?
) : Parcelable
