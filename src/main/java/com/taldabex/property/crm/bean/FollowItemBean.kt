package com.taldabex.property.crm.bean

/**
 * 工单流转记录的一步：环节、处理人、处理内容、时间
 */
data class FollowItemBean(
    val stepName: String?,
    val operatorName: String?,
    val content: String?,
    val createTime: String?
)
