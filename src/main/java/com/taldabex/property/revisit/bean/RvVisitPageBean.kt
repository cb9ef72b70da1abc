package com.taldabex.property.revisit.bean

/** One page of revisit orders. */
data class RvVisitPageBean(
    var records: ArrayList<RvOrderBean> = arrayListOf(),
    var total: Int = 0
)
