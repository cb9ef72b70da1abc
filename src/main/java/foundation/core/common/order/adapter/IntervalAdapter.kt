package foundation.core.common.order.adapter

import com.taldabex.commonlib.order.bean.OrderIntervalTypeBean
import com.taldabex.commonlib.widget.TagAdapter

/** The task interval types of the filter screen as tags. */
typealias IntervalAdapter = TagAdapter<OrderIntervalTypeBean>
