/*
 * Wraps home-screen, login and card endpoints behind callback methods and suspend functions, each
 * callback method launching a coroutine from the inherited scope. Several methods launch on
 * Dispatchers.Main, await one API call and hand the raw ApiResult to the callback. getHomeData and
 * bulletinAndFunction both run the home-data request through showHomeResult, which turns the
 * returned JSON into a HomeBean. getHomeData also runs the waiting-task request at the same time
 * and merges both into one HomeBean before calling back once. The suspend functions return the
 * ApiResult directly for callers already inside a coroutine.
 */
package com.taldabex.property.main.repository

import com.alibaba.fastjson.JSON
import com.taldabex.commonlib.bean.Tenant
import com.taldabex.property.main.bean.HomeBean
import com.taldabex.property.main.bean.HomeExpireBean
import com.taldabex.property.main.bean.NoticeBean
import com.taldabex.property.main.bean.NoticeContent
import com.taldabex.property.main.http.MainServerCreator
import com.taldabex.property.main.request.ReqSwitchTenant
import com.taldabex.property.main.request.ReqUploadPushToken
import com.blankj.utilcode.util.LogUtils
import common.http.core.model.result.ApiResult
import common.framework.base.repository.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeRepository : BaseRepository() {
    fun getData() {
    }

    //首页数据
    fun getHomeData(result : (HomeBean) -> Unit) {
        scope.launch(Dispatchers.Main) {
            val time = System.currentTimeMillis();
            // This is started from scope rather than from the enclosing coroutine, so it runs
            // in the scope's own context, which is what the thread-name log shows.
            val deferred1 = scope.async {
                LogUtils.dTag("zhangSan", "99999 thread1=${Thread.currentThread().name}")
                val dashboardResult = MainServerCreator.mainApiService.getHomeAllData()
                if (dashboardResult is ApiResult.Success) {
                    return@async showHomeResult(dashboardResult.data().toString())
                } else {
                    return@async null
                }
            };
            // This is started before deferred1 is awaited, so both requests are in flight together
            // and the total wait is roughly that of the slower one.
            val deferred2 = scope.async {
                LogUtils.dTag("zhangSan", "99999 thread2=${Thread.currentThread().name}")
                val resultHomeWaitTask = MainServerCreator.mainApiService.waitTaskHome()
                if (resultHomeWaitTask is ApiResult.Success) {
                    return@async resultHomeWaitTask.data()
                } else {
                    return@async null
                }
            }

            // Starts from defaults so that a failed request for either part still produces a
            // usable bean.
            val homeBean = HomeBean()
            // showHomeResult never returns null, so null here only means the request did not
            // return ApiResult.Success. The defaults then stay in homeBean.
            val homeResult = deferred1.await()
            if(homeResult !=null){
                homeBean.functionBean = homeResult.functionBean;
                homeBean.noticeBean = homeResult.noticeBean;
            }
            // Awaiting this second does not delay it, because it began running when it was
            // created.
            val homeWaitTask = deferred2.await()
            if(homeWaitTask != null){
                homeBean.homeWaitTask = homeWaitTask
            }
                // Runs once, in the Main-dispatched coroutine, only after both requests have
                // finished.
                result(homeBean)
            LogUtils.dTag("zhangSan", "99999 thread=${Thread.currentThread().name}")
            // Elapsed milliseconds since the outer coroutine began, covering both requests and the
            // merge.
            LogUtils.dTag("zhangSan", "99999 time=${System.currentTimeMillis() - time}}")
        }


    }

    //待办
    fun waitTaskHome(result : (Any) -> Unit) {
        // The callback receives the ApiResult itself, typed as Any, so the caller must check its
        // type.
        scope.launch(Dispatchers.Main) {
            val resultHomeWaitTask = MainServerCreator.mainApiService.waitTaskHome()
              result(resultHomeWaitTask)
        }
    }

    //是否有未读消息
    fun getIsHasUnreadMsg(result : (Any) -> Unit) {
        scope.launch(Dispatchers.Main) {
            result(getUnReadMsg())
        }
    }

    //获取合同

    fun getContractExpire(tenantId: String, empId: String, result: (HomeExpireBean?) -> Unit) {
        // There is no Main dispatcher here, so the callback runs in the scope's default context. A
        // result that is neither ApiResult.Success nor ApiResult.Error never invokes the callback.
        scope.launch {
            val data = MainServerCreator.loginApiService.queryExpireUrl(tenantId, empId)
            if (data is ApiResult.Success) {
                result.invoke(data.data())
            } else if (data is ApiResult.Error) {
                result.invoke(null)
            }
        }


    }


    /**
     * The ApiResult from the switch is passed back unchanged, whether success or error.
     */
    fun switchTenant(req: ReqSwitchTenant, result: (Any) -> Unit) {
        scope.launch(Dispatchers.Main) {
            result(MainServerCreator.loginApiService.switchTenant(req))
        }
    }


    //获取新版模块化数据
    fun getDashboard(dashboardCode:String ?= null,result:(ApiResult<*>) -> Unit){
        // dashboardCode defaults to null and is forwarded to the service as given.
        scope.launch(Dispatchers.Main) {
            val dashboardResult = MainServerCreator.mainApiService.getDashboardDataNew(dashboardCode)
            result(dashboardResult)
        }
    }

    /**
     * Does the same request and parsing as deferred1 in getHomeData, but on Dispatchers.IO, and
     * returns null when the result is not ApiResult.Success.
     */
    fun bulletinAndFunction(result : (HomeBean?) -> Unit){
        scope.launch(Dispatchers.Main){
            val value = withContext(Dispatchers.IO){
                 when(val apiResult = MainServerCreator.mainApiService.getHomeAllData()){
                     is ApiResult.Success -> showHomeResult(apiResult.data().toString())
                     else ->null
                 }
            }
            result(value)
        }
    }


    /**
     * Every path returns a HomeBean, so callers get null only from their own checks, never from
     * this method.
     */
    private  fun showHomeResult(json: String): HomeBean? {
        // Unparseable or empty input gives an empty HomeBean.
        val jsonObject = JSON.parseObject(json) ?: return HomeBean()
        val modules = jsonObject.getString("modules")
        if (!modules.isNullOrEmpty()) {
            val jsonArray = JSON.parseArray(modules)
            // An empty modules array falls through to the default HomeBean at the end.
            if (jsonArray.size > 0) {
                val homeBean = HomeBean()
                for (i in jsonArray.indices) {
                    val module = jsonArray.getJSONObject(i)
                    val code = module.getString("code")
                    val content = module.getString("content")
                    val name = module.getString("name")
                    // A module lacking either content or code is skipped without affecting the
                    // others.
                    if (!content.isNullOrEmpty()) {
                        if (!code.isNullOrEmpty())  {
                            if(content.isNotEmpty()){
                                // Only a NOTICE module sets anything on homeBean; other codes
                                // leave it untouched.
                                when(code){
                                    "FUNC_LIST" -> {
                                    }
                                    "NOTICE" ->{
                                        // A content string that does not parse as NoticeContent is
                                        // ignored, leaving noticeBean as it was.
                                        try {
                                            val noticeContent = JSON.parseObject(content, NoticeContent::class.java)
                                            if(noticeContent!=null){
                                                val noticeBean = NoticeBean(noticeContent)
                                                noticeBean.code=code
                                                noticeBean.name=name
                                                noticeBean.index=2
                                                // If several NOTICE modules appear, the last one
                                                // parsed wins.
                                                homeBean.noticeBean=noticeBean
                                            }
                                        }catch (e:Exception){

                                        }
                                    }
                                }

                            }


                        }
                    }
                }
                return homeBean
            }
        }
        return HomeBean()
    }

    /**
     * Runs in the caller's coroutine context; no dispatcher switch happens here.
     */
    suspend fun uploadPushToken(token: ReqUploadPushToken): ApiResult<String> {
        return MainServerCreator.mainApiService.uploadPushToken(token)
    }


    private suspend fun getUnReadMsg(): ApiResult<String> {
        return MainServerCreator.mainApiService.getMsgUnRead()
    }

    suspend fun getTenantList(): ApiResult<out List<Tenant>> {
        return MainServerCreator.loginApiBase.getTenantList()
    }

    override fun clear() {

    }

    /**
     * Overload for callers outside a coroutine; it wraps the string in a request and discards the
     * ApiResult.
     */
    fun uploadPushToken(token: String) {
        scope.launch {
            uploadPushToken(ReqUploadPushToken(token))
        }
    }

    fun readCard(result : (Any) -> Unit){
        scope.launch(Dispatchers.Main){
            // Passed to the callback unchanged, typed as Any, on the Main dispatcher.
            val readCard = MainServerCreator.mainApiService.readCard()
             result(readCard)
        }
    }

    fun getCardStatus(result : (Any) -> Unit){
        scope.launch(Dispatchers.Main){
            val cardStatus = MainServerCreator.mainApiService.getCardStatus()
            result(cardStatus)
        }
    }


}
