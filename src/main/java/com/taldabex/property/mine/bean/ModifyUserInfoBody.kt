package com.taldabex.property.mine.bean

/**
 * 修改员工信息：只带要改的那一项，其余为 null（不发送）
 */
data class ModifyUserInfoBody(val ageType: Int?, val avatar: String?, val gender: Int?)
