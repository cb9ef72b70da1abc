package com.taldabex.commonlib.order.bean

/**
 * One top category of the materiel search result, with the materiel in stock under it.
 */
data class OrderMaterielBean(
    val topCategoryId: String = "",
    val topCategoryName: String? = null,
    val stockDTOList: List<MaterielItem>? = null
)
