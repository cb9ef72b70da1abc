package com.taldabex.commonlib.bean

/**
 * One tenant (company) the user belongs to; the materiel search also uses it for its two search
 * kinds. check marks the chosen entry.
 */
data class Tenant(
    var id: String = "",
    var name: String = "",
    var check: Boolean = false
)
