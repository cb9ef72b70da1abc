package com.taldabex.commonlib.order.viewmodel

import com.taldabex.commonlib.order.bean.OrderCommunityBean

class PinyinComparator : Comparator<OrderCommunityBean> {
    override fun compare(p1: OrderCommunityBean, p2: OrderCommunityBean): Int {
        // compareValues sorts a null firstPinyin before any non-null value.
        return compareValues(p1.firstPinyin, p2.firstPinyin)
    }
}
