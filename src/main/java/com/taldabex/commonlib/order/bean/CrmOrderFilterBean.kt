package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The filter of an order list, built by the filter screen and handed back to the list. A null
 * field filters nothing; times are millisecond strings, flags lists of 1.
 */
@Parcelize
data class CrmOrderFilterBean(
    var communityIds: ArrayList<String>? = null,
    var informTimeBegin: String? = null,
    var informTimeEnd: String? = null,
    var orderTypeIds: ArrayList<String>? = null,
    var orderStatusList: ArrayList<Int>? = null,
    var departmentIds: ArrayList<String>? = null,
    var isHang: Int? = null, //1 挂起 0 未挂起
    var responseOvertimeFlags: ArrayList<Int>? = null,
    var finishOvertimeFlags: ArrayList<Int>? = null,
    var checkOvertimeFlags: ArrayList<Int>? = null,
    var intervalTypes: ArrayList<Int>? = null,
    var jobTypes: ArrayList<Int>? = null, //1 预约单 2 即时单
    var currentHandlerName: String? = null,
    var handlerName: String? = null,
    var dgjSearchKeyWord: String? = null,
    var memo: String? = null,
    var informAddress: String? = null
) : Parcelable
