package com.taldabex.commonlib.sync.bean

import com.taldabex.commonlib.widget.TagItem

/**
 * A timeout kind the filter offers (0 response, 1 finish, 2 check); [select] marks it chosen.
 */
class CrmDelayTimeBean(val type: Int, name: String?) : TagItem(name)
