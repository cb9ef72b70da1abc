package com.taldabex.property.mine.bean

/**
 * 我的资料：员工信息
 */
data class MineUserInfoRes(var empInfoDTO: EmpInfoDTO? = null)

/**
 * 员工信息：gender 1 男 2 女，ageType 年龄段，roleNames 平台角色，communityList 所属项目
 */
data class EmpInfoDTO(
    var avatar: String? = null,
    var name: String? = null,
    var gender: Int = 0,
    var ageType: Int = 0,
    var tenantId: String = "",
    var tenantName: String? = null,
    var roleNames: List<String>? = null,
    var communityList: List<String>? = null
)
