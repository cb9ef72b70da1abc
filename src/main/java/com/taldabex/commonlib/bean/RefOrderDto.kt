package com.taldabex.commonlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A problem order created for an unqualified standard (Standard.refOrderDtoList).
 */
@Parcelize
data class RefOrderDto(
    var id: String? = null,
    var code: String? = null
) : Parcelable
