package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Crm上报表单项：按operateType展示对应的上报组件，填写的值在value里
 */
@Parcelize
data class CrmFormBean(
    /** 组件类型 1输入框 2单选 3多选 4图片 5位置 6设备 7预约 8受理人 9签名 10协办人 11费用 */
    var operateType: Int = 0,
    var title: String? = null,
    /** 是否必填 1是 0否 */
    var isRequired: Int = 0,
    /** 组件配置：字数、图片、位置权限，选项，费用项 */
    var optionContentDTO: OptionContentDTO? = null,
    var value: CrmFormValue? = null
) : Parcelable
