package com.taldabex.commonlib.order.bean

import android.os.Parcelable
import com.taldabex.commonlib.bean.CommonOrderDetailData
import kotlinx.parcelize.Parcelize

/**
 * What a CRM problem report is opened with: the source module (type, e.g. "S004" check), the
 * order, item and standard it comes from (orderType, detailType, crmStandardItemId), the row
 * (itemPosition), the community, the preset location and equipment and the CRM order type; memo
 * and formList are filled by the report and read when the report is sent.
 */
@Parcelize
data class CrmReportBean(
    var type: String = "",
    var reportType: Int = 0,
    var itemPosition: Int = 0,
    var communityId: String? = null,
    var communityName: String? = null,
    var crmReportLocationBean: CrmReportLocationBean? = null,
    var orderType: String? = null,
    var detailType: String? = null,
    var crmStandardItemId: String? = null,
    var commonOrderDetailBean: CommonOrderDetailData? = null,
    var forceInOffline: Boolean = false,
    var fromOrderDetail: Boolean = false,
    var crmEquipmentBean: CrmEquipmentBean? = null,
    var orderTypeId: String? = null,
    var orderTypeName: String? = null,
    var orderDetailTypeId: String? = null,
    var orderDetailTypeName: String? = null,
    var autoRequestForm: Boolean = false,
    var memo: String? = null,
    var formList: ArrayList<CrmFormBean>? = null
) : Parcelable
