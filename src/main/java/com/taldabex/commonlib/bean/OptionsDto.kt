package com.taldabex.commonlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One option of a choice item: optionNum is its label (and the answer value), type "1" marks the
 * option chosen by default; checked is set locally when the answer names it.
 */
@Parcelize
data class OptionsDto(
    var optionNum: String? = null,
    var type: String? = null,
    var checked: Boolean = false
) : Parcelable {
    fun setCheck(check: Boolean) {
        checked = check
    }
}
