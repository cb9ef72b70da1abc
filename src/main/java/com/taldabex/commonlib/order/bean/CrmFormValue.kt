package com.taldabex.commonlib.order.bean

import com.luck.picture.lib.entity.LocalMedia

/**
 * Crm上报表单项的值，每种组件一个字段
 */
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
)

/**
 * 受理人、协办人
 */
data class CrmPersonBean(var userId: String? = null, var userName: String? = null)
