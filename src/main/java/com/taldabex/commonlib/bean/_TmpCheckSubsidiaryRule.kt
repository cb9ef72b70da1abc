package com.taldabex.commonlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubsidiaryRule(
    var openRemarks: String? = null, var remarksState: String? = null, var openPic: String? = null,
    var picState: String? = null, var picMode: String? = null, var picNum: Int = 0
) : Parcelable
