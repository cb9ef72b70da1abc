package com.taldabex.commonlib.sync.bean

import com.taldabex.commonlib.widget.TagItem

/**
 * An order status the filter offers, by its [status] code; [select] marks it chosen.
 */
class CrmOrderStatusBean(val status: Int, name: String?) : TagItem(name)
