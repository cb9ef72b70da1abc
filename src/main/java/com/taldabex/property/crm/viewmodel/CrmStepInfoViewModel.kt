/*
 * Fetches work history for an id through the repository and publishes it via
 * workHistoryBeanLiveData, wrapping the request in the base view model's loading and content
 * states; failures only show a toast.
 */
package com.taldabex.property.crm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.property.crm.bean.FollowItemBean
import com.taldabex.property.crm.repository.CrmMainRepository
import lib.common.core.util.ToastUtil
import common.http.core.model.result.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CrmStepInfoViewModel : BaseViewModel<CrmMainRepository>() {


    val workHistoryBeanLiveData = MutableLiveData<List<FollowItemBean>>()

    var followItemBeans: List<FollowItemBean>? = null
    var adapterList: List<FollowItemBean> = emptyList()

    /**
     * Both branches call showContent, so loading ends on success or failure; only success updates
     * the LiveData, so observers keep their previous list after an error.
     */
    fun getWorkHistory(id: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.Main) {
            when (val result = repository.getWorkHistory(id)) {
                is ApiResult.Success -> {
                    showContent()
                    workHistoryBeanLiveData.value = result.data
                }

                is ApiResult.Error -> {
                    showContent()
                    ToastUtil.show(result.message)
                }
            }
        }
    }
}
