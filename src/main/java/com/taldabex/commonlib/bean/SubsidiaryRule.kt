package com.taldabex.commonlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The extra input a standard asks for once judged qualified: a remark (openRemarks "1" shows it,
 * remarksState "1" requires it) and photos (openPic / picState alike; picMode "1" camera or album,
 * "2" camera, "3" album; at most picNum photos). optionsDtos: the options of an enterprise choice
 * item.
 */
@Parcelize
data class SubsidiaryRule(
    var openRemarks: String? = null,
    var remarksState: String? = null,
    var openPic: String? = null,
    var picState: String? = null,
    var picMode: String? = null,
    var picNum: Int = 0,
    var optionsDtos: ArrayList<OptionsDto>? = null
) : Parcelable
