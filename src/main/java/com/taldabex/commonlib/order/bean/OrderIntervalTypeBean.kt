package com.taldabex.commonlib.order.bean

import com.taldabex.commonlib.widget.TagItem

/**
 * A task interval type the filter offers, by its [value]; [select] marks it chosen.
 */
class OrderIntervalTypeBean(val value: Int, name: String?) : TagItem(name)
