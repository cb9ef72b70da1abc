package com.taldabex.property.revisit.request

/** Asks for the detail of a revisit order. */
data class DgjDetailReq(var id: String? = null)
