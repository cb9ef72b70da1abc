package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One materiel in a warehouse's stock (name, code, stock count) under its top category; selectCount
 * is how many of it are picked.
 */
@Parcelize
data class MaterielItem(
    var materielId: String = "",
    var materielName: String? = null,
    var materielCode: String? = null,
    var stockCount: Int = 0,
    var selectCount: Int = 0,
    var topCategoryId: String = "",
    var topCategoryName: String? = null,
    var warehouseId: String = "",
    var communityId: String = "",
    var communityName: String = ""
) : Parcelable
