package com.taldabex.commonlib.order.api

/**
 * A stock task for the picked materiel: stockType is the business type (2 receive, 1 return),
 * shelfStatus the StockTaskType code, the warehouse and community of the first picked materiel.
 */
data class MaterielOutBoundReq(
    val stockType: Int,
    val shelfStatus: String,
    val warehouseId: String,
    val communityId: String,
    val communityName: String,
    val stockTaskDetailBOList: List<StockTaskDetailBO>,
    val taskRelationBO: TaskRelationBO
)

/** One materiel of a stock task and its count. */
data class StockTaskDetailBO(val materielId: String, val count: Int)

/** The order a stock task belongs to; scanBO 0 or 1 as the screen decides. */
data class TaskRelationBO(val relationId: String, val relationCode: String, val scanBO: Int)
