package com.taldabex.commonlib.bean

/**
 * What an empty list shows: an image and a line of text.
 */
data class CommonEmptyBean(var emptyImage: Int = 0, var emptyText: String? = null)
