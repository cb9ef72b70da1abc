package com.taldabex.commonlib.sync.bean

import com.taldabex.commonlib.widget.TagItem

/**
 * An order type the filter offers; [select] marks it chosen.
 */
class CrmOrderTypeBean(val id: String, name: String?) : TagItem(name)
