/*
 * toString returns desc alone, so anything that renders an option by toString shows only its
 * description.
 */
package com.taldabex.property.mine.bean

/**
 * 年龄段选项：ageType 类型值，desc 说明（年龄选择器上显示的文字）
 */
data class AgeTypes(var ageType: Int = 0, var desc: String = "") {
    override fun toString() = desc
}
