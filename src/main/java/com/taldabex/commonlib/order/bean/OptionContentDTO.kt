package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * FeeItem and PayWay must be Parcelable to be parcelled; any list may be null.
 */
@Parcelize
data class OptionContentDTO(
    val textCountLimit: Int, //文本字数限制
    val imgCountLimit: String?, //图片数量限制
    val imgMode: Int, //图片权限 1 拍照&相册， 2 仅拍照， 3 仅相册
    val positionMode: Int,  //地区权限 1 全部显示， 2 仅房屋（房间）
    val choiceItemList: List<String>?,  //选项
    val feeItemList: List<FeeItem>?, //费用项选择项
    val payWay: List<PayWay>?,//费用项支付选择项
) : Parcelable
