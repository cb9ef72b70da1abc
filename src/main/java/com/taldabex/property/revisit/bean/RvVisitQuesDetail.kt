package com.taldabex.property.revisit.bean

/** The answers of a revisit questionnaire: the plain questions, then the scored ones. */
data class RvVisitQuesDetail(
    var id: String? = null,
    var visitCustomList: ArrayList<VisitCustom> = arrayListOf(),
    var visitScoreCustomList: ArrayList<VisitScoreCustom> = arrayListOf()
) {
    data class VisitCustom(var customName: String? = null, var customValue: String? = null)

    data class VisitScoreCustom(var scoreName: String? = null, var score: Float? = null)
}
