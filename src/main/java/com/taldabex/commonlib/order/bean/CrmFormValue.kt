package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.parcel.Parcelize

/**
 * Crm上报表单项的值，每种组件一个字段
 */
@Parcelize
data class CrmFormValue(
    var textValue: String? = null,
    var radioValue: String? = null,
    var multiChoiceValue: List<String>? = null,
    var imageValue: ArrayList<LocalMedia>? = null,
    var locationValue: CrmReportLocationBean? = null,
    var equipmentValue: CrmEquipmentBean? = null,
    /** 预约时间，毫秒 */
    var appointmentValue: Long? = null,
    var assignerValue: CrmPersonBean? = null,
    /** 签名图片的本地路径 */
    var signatureValue: String? = null,
    var cooperatorValue: List<CrmPersonBean>? = null,
    var feeValue: OfflinePayInfo? = null
) : Parcelable

/**
 * 受理人、协办人
 */
@Parcelize
data class CrmPersonBean(var userId: String? = null, var userName: String? = null) : Parcelable
