package app.shared.common.order.adapter

import com.taldabex.commonlib.sync.bean.CrmDelayTimeBean
import com.taldabex.commonlib.sync.bean.CrmOrderStatusBean
import com.taldabex.commonlib.sync.bean.CrmOrderTypeBean
import com.taldabex.commonlib.widget.TagAdapter

/** The order types of the filter screen as tags. */
typealias TypeAdapter = TagAdapter<CrmOrderTypeBean>

/** The order statuses of the filter screen as tags. */
typealias StatusAdapter = TagAdapter<CrmOrderStatusBean>

/** The timeout kinds of the filter screen as tags. */
typealias DelayAdapter = TagAdapter<CrmDelayTimeBean>
