package com.taldabex.commonlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One work order with its standards. state: 1 to respond, 2 to complete, 3 completed, 4 closed by
 * hand, 5 closed overdue; planStartTime is a millisecond timestamp string; checked is the local
 * selection mark of the order lists.
 */
@Parcelize
data class CommonOrderDetailData(
    var id: String = "",
    var state: String = "",
    var module: String = "",
    var planStartTime: String = "",
    var communityId: String? = null,
    var communityName: String? = null,
    var standardList: ArrayList<Standard>? = null,
    var checked: Boolean = false
) : Parcelable
