package com.taldabex.commonlib.order.viewmodel

import androidx.databinding.ObservableField
import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.commonlib.bean.CommonEmptyBean
import common.framework.base.repository.BaseRepository

/**
 * The offline order list: the empty view's content, and whether the list of results shows.
 */
class OfflineOrderListViewModel : BaseViewModel<BaseRepository>() {
    val observableEmptyBean = ObservableField<CommonEmptyBean>()
    val resultLayoutVisible = ObservableField(false)
}
