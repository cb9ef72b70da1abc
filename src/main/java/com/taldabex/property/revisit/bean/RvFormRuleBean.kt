package com.taldabex.property.revisit.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The answer part of a form question: the options with their isCheck (1 = checked), the score,
 * the text and the uploaded images.
 */
@Parcelize
data class RvFormRuleBean(
    var id: String? = null,
    var customId: String? = null,
    var customWordList: ArrayList<WordBean>? = null,
    var rulesScore: Float? = null,
    var rulesType: Int? = null,
    var textDescription: String? = null,
    var attachFiles: List<String>? = null,
    var minScore: Int? = null,
    var maxScore: Int? = null,
    var placeholder: String? = null,
    var maxLength: Int? = null,
    var remark: String? = null
) : Parcelable {

    /** One option of a choice question. */
    @Parcelize
    data class WordBean(var id: String? = null, var word: String? = null, var isCheck: Int? = 0) : Parcelable
}
