package com.taldabex.property.qm.viewmodel

import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.Standard
import common.framework.base.repository.BaseRepository

/**
 * State of a QM order's standard list: the order received on key_qmOrderData, its state, module
 * and plan start (a millisecond timestamp string), and the standards shown, undone first.
 */
class QmOrderInfoViewModel : BaseViewModel<BaseRepository>() {
    var standardList = arrayListOf<Standard>()
    var orderState: String = ""
    var module: String = ""
    var planStartTime: String = ""
    var orderDetailData: CommonOrderDetailData? = null
}
