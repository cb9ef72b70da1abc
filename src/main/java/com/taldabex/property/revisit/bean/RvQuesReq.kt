package com.taldabex.property.revisit.bean

/** Asks for the evaluation form of an order. */
data class RvQuesReq(var orderId: String? = null)
