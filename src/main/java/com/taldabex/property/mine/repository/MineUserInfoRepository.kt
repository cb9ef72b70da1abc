/*
 * Profile data access. The fetch and modify calls go through load, which launches the request in
 * the base class's scope and routes Success to onLoadSuccess and Error to onLoadFail. Tenant
 * switching hands the raw ApiResult to a lambda instead, and the tenant list is a suspend call the
 * caller awaits. The tenant calls use MainServerCreator's login services rather than
 * MineApiService.
 */
package com.taldabex.property.mine.repository

import com.taldabex.commonlib.bean.LoginData
import com.taldabex.commonlib.bean.Tenant
import com.taldabex.property.main.http.MainServerCreator
import com.taldabex.property.main.request.ReqSwitchTenant
import com.taldabex.property.mine.bean.AgeTypes
import com.taldabex.property.mine.bean.MineUserInfoRes
import com.taldabex.property.mine.bean.ModifyUserInfoBody
import com.taldabex.property.mine.http.MineApiService
import common.framework.base.repository.BaseRepository
import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory
import common.http.core.model.result.ApiResult
import kotlinx.coroutines.launch
import lib.app.base.callback.LoadCallback

/**
 * 我的资料：员工信息、年龄段、修改员工信息，租户列表与切换租户
 */
class MineUserInfoRepository : BaseRepository() {
    /**
     * This is a getter, so each access builds a new MineApiService against the current base URL.
     */
    private val api: MineApiService
        get() = ApiServiceFactory<MineApiService>().create(MineApiService::class.java, HostManager.getInstance().getBaseUrl())

    fun getUserInfo(id: String, callback: LoadCallback<MineUserInfoRes, String>) = load(callback) { api.getUserInfo(id) }

    fun getAgeTypes(callback: LoadCallback<ArrayList<AgeTypes>, String>) = load(callback) { api.getAgeTypes() }

    /**
     * callback may be null; the request still runs and its result is dropped.
     */
    fun modifyEmpInfo(body: ModifyUserInfoBody, callback: LoadCallback<Any, String>?) = load(callback) { api.modifyEmpInfo(body) }

    fun switchTenant(req: ReqSwitchTenant, result: (ApiResult<LoginData>) -> Unit) {
        // The lambda runs inside the launched coroutine and receives both success and error
        // results unfiltered.
        scope.launch { result(MainServerCreator.loginApiService.switchTenant(req)) }
    }

    suspend fun getTenantList(): ApiResult<List<Tenant>> = MainServerCreator.loginApiBase.getTenantList()

    /**
     * Any code other than 1 or 2, including the default 0, gives an empty string.
     */
    fun getGenderDes(gender: Int) = when (gender) {
        1 -> "男"
        2 -> "女"
        else -> ""
    }

    // 结果在主线程交给回调
    private fun <T> load(callback: LoadCallback<T, String>?, request: suspend () -> ApiResult<T>) {
        // Nothing is returned to await or cancel; the request lives as long as scope.
        scope.launch {
            when (val result = request()) {
                is ApiResult.Success -> callback?.onLoadSuccess(result.data)
                is ApiResult.Error -> callback?.onLoadFail(result.message)
            }
        }
    }
}
