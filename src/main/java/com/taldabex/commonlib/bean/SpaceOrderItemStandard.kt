package com.taldabex.commonlib.bean

import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.order.bean.CrmReportBean

/**
 * One standard of a point order's space. resultState: 0 not judged, 1 qualified, 2 unqualified;
 * resultState, remark, localMediaList, crmReportBean, remarkRequired and photoRequired are written
 * while it is judged.
 */
data class SpaceOrderItemStandard(
    var id: String? = null,
    var orderId: String? = null,
    var spaceOrderItemId: String? = null,
    var standardName: String? = null,
    var memo: String? = null,
    var resultState: Int = 0,
    var remark: String? = null,
    var subsidiaryRule: SubsidiaryRule? = null,
    var standardUrlList: ArrayList<String>? = null,
    var localMediaList: ArrayList<LocalMedia>? = null,
    var crmReportBean: CrmReportBean? = null,
    var remarkRequired: Boolean = false,
    var photoRequired: Boolean = false
)
