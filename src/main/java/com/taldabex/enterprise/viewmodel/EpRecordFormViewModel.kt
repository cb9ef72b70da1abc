/*
 * Loads one enterprise inspection record form from the remote enterprise API and exposes its
 * fields to a data-bound view. getDetailData runs the request in viewModelScope and sets the
 * observable fields and LiveData from the response, or shows a toast on error. The view observes
 * these fields, so they keep their earlier values until a request succeeds.
 */
package com.taldabex.enterprise.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.commonlib.bean.EpRecordForm
import com.taldabex.commonlib.bean.Standard
import com.taldabex.property.repository.RemoteCreator

import common.http.core.model.result.ApiResult
import common.http.core.model.result.ApiError
import core.app.data.model.EnterpriseModel

import java.util.ArrayList

import kotlinx.coroutines.launch

class EpRecordFormViewModel : BaseViewModel<EnterpriseModel>() {
    var finishTimeText = ObservableField("")
    var handlerText = ObservableField("")
    var enterpriseName = ObservableField("")
    var address = ObservableField("")
    var standardClsNames = ObservableField("")
    var signState = ObservableField(false)
    var signData = MutableLiveData<String>()
    var orderItems = MutableLiveData<ArrayList<Standard>>()


    fun getDetailData(epRecordFormId: String?) {
        // A null id returns before the loading state is shown or any request is made.
        if (epRecordFormId == null) return
        viewModelScope.launch {
            // Both result branches call showContent, so the loading state is cleared whichever
            // result arrives.
            showLoading()
            when (val response = RemoteCreator.enterpriseApiService.epRecordForm(epRecordFormId)) {
                is ApiResult.Success -> {
                    val data = response.data as EpRecordForm
                    showContent()

                    // Time and handler text carry a fixed prefix, so a null value leaves only that
                    // prefix.
                    finishTimeText.set("检查时间：${data.finishTime ?: ""}")
                    handlerText.set("检查人员：${data.handlerName ?: ""}")
                    enterpriseName.set(data.enterpriseName ?: "")
                    address.set(data.address ?: "")
                    standardClsNames.set(data.standardClsNames ?: "")

                    orderItems.value = data.enterpriseOrderItemDTOList

                    // signState is true only for a non-null, non-empty sign, and signData is
                    // written only in that case.
                    if (data.sign == null || data.sign!!.isEmpty()) {
                        signState.set(false)
                    } else {
                        signState.set(true)
                        signData.value = data.sign ?: ""
                    }
                }

                is ApiResult.Error -> {
                    // The error code and message are wrapped in an ApiError, and its message is
                    // shown as a short toast.
                    val error = ApiError(response.code, response.message)
                    showContent()
                    ToastUtils.showShort(error.message)
                }
            }
        }
    }

}
