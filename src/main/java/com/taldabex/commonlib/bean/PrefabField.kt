package com.taldabex.commonlib.bean

/**
 * One row of a submit form: itemType picks its row provider (1 text, 2 picker), fieldValue is
 * the value shown and edited, isShowError marks a row left empty.
 */
data class PrefabField(
    var itemType: Int = 1,
    var fieldId: String? = null,
    var fieldName: String? = null,
    var fieldValue: String? = null,
    var isShowError: Boolean = false
)
