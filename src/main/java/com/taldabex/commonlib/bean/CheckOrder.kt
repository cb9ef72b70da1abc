package com.taldabex.commonlib.bean

/**
 * One item of a spot-check order: the checked order (refOrderCode), and the business entity,
 * equipment and CRM order type bound to it, which a problem report copies.
 */
data class CheckOrder(
    var id: String? = null,
    var refOrderCode: String? = null,
    var memo: String? = null,
    var checked: Boolean = false,
    var communityId: String? = null,
    var communityName: String? = null,
    var crmInformSpaceId: String? = null,
    var crmInformSpaceCode: String? = null,
    var crmInformAddress: String? = null,
    var crmEquipmentId: String? = null,
    var crmEquipmentName: String? = null,
    var crmEquipmentClsId: String? = null,
    var crmEquipmentClsName: String? = null,
    var crmOrderTypeId: String? = null,
    var crmOrderTypeName: String? = null,
    var crmOrderDetailTypeId: String? = null,
    var crmOrderDetailTypeName: String? = null
)
