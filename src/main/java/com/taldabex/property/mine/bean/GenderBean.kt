package com.taldabex.property.mine.bean

/**
 * 性别选项：gender 1 男 2 女，check 是否选中
 */
data class GenderBean(var gender: Int, var genderDes: String, var check: Boolean = false)
