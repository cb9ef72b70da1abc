/*
 * Drives each HomeRepository call and compares its result with the "home" section of StubData,
 * signed in with token tk-u1. Callback-style calls go through got, which captures the delivered
 * value and waits for it. Suspend calls go through suspended, which runs them on Dispatchers.IO
 * and waits for completion. Some steps change shared StubData and later steps depend on it:
 * reading the card moves its status from 0 to 1, and a module added to tenant t2 affects
 * bulletinAndFunction.
 */
package com.taldabex.property.main

import auth.interceptor.token
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.taldabex.commonlib.bean.LoginData
import com.taldabex.commonlib.bean.Tenant
import com.taldabex.property.main.bean.HomeBean
import com.taldabex.property.main.bean.HomeExpireBean
import com.taldabex.property.main.bean.HomeWaitTask
import com.taldabex.property.main.repository.HomeRepository
import com.taldabex.property.main.request.ReqSwitchTenant
import com.taldabex.property.main.request.ReqUploadPushToken
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.await
import common.http.core.model.result.ApiResult
import core.shared.common.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubData

/** Each HomeRepository call against the stand-in, as user u1 of tenant t1. */
@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {
    private val repo = HomeRepository()

    /**
     * Unit marks "no value yet", so a callback that delivers null still ends the wait; only a
     * callback that delivers Unit itself would never end it.
     */
    private fun <T> got(call: ((T) -> Unit) -> Unit): T {
        var value: Any? = Unit
        call { value = it }
        await { value != Unit }
        // The cast is unchecked because of erasure, so a wrong T fails only where the caller uses
        // the value.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /**
     * getCompleted is only called after await has seen isCompleted; on a deferred that has not
     * completed it would throw IllegalStateException.
     */
    private fun <T> suspended(block: suspend () -> T): T =
        GlobalScope.async(Dispatchers.IO) { block() }.also { d -> await { d.isCompleted } }.getCompleted()

    @After
    fun tearDown() {
        // token is a global in the interceptor package; clearing it keeps one test's login out of
        // the next.
        token = null
    }

    private fun home() = StubData.section("home")

    @Test
    fun aStoredLoginIsSentAfterARestart() {
        // Resetting without a token, saving login data and re-running onCreate checks that startup
        // picks up the stored token for the unread-message request.
        AppTesting.reset()
        UserManager.saveLoginData(LoginData(token = "tk-u1", userId = "u1", status = 1))
        AppTesting.app.onCreate()
        assertEquals(ApiResult.Success("2"), got<Any> { repo.getIsHasUnreadMsg(it) })
    }

    @Test
    fun everyCallReturnsWhatTheStandInComputes() {
        AppTesting.reset("tk-u1")
        val homeBean = got<HomeBean> { repo.getHomeData(it) }
        val notice = homeBean.noticeBean!!
        assertEquals(listOf("NOTICE", "公告", 2), listOf(notice.code, notice.name, notice.index))
        assertEquals("本周六停水通知", notice.noticeContent.title)
        assertEquals(listOf("w1", "w2"), homeBean.homeWaitTask!!.list!!.map { it.id })
        assertEquals(2, (got<Any> { repo.waitTaskHome(it) } as ApiResult.Success<HomeWaitTask>).data.total)
        assertEquals(ApiResult.Success("2"), got<Any> { repo.getIsHasUnreadMsg(it) })
        assertEquals(HomeExpireBean(true, "2024-06-30", "https://contract.example.com/t1"),
            got<HomeExpireBean?> { repo.getContractExpire("t1", "u1", it) })
        // A tenant and user pair with no contract entry yields null rather than an error.
        assertEquals(null, got<HomeExpireBean?> { repo.getContractExpire("t2", "u2", it) })
        assertEquals("""{"code":"D_CHECK","modules":["CHECK_RATE"]}""", (got<ApiResult<*>> { repo.getDashboard("D_CHECK", it) } as ApiResult.Success).data)
        // An unknown dashboard code comes back as ApiResult.Error carrying 404 and the message,
        // not as a thrown exception.
        assertEquals(ApiResult.Error(404, "看板不存在"), got<ApiResult<*>> { repo.getDashboard("NONE", it) })

        assertEquals(ApiResult.Success("上传成功"), suspended { repo.uploadPushToken(ReqUploadPushToken("push-1")) })
        assertEquals("push-1", home().getAsJsonObject("pushTokens").get("u1").asString)
        // The card status reads 0, readCard marks it, and the same call then reads 1, so these
        // three lines must stay in this order.
        assertEquals(ApiResult.Success(0), got<Any> { repo.getCardStatus(it) })
        assertEquals(ApiResult.Success("已读"), got<Any> { repo.readCard(it) })
        assertEquals(ApiResult.Success(1), got<Any> { repo.getCardStatus(it) })

        assertEquals(listOf(Tenant("t1", "阳光物业"), Tenant("t2", "碧水物业")), (suspended { repo.getTenantList() } as ApiResult.Success).data)
        val login = (got<Any> { repo.switchTenant(ReqSwitchTenant("t2"), it) } as ApiResult.Success<LoginData>).data
        // The returned login token equals the interceptor's global token, so the switch also
        // installs the new token.
        assertEquals(listOf(token, "u1", "t2"), listOf(login.token, login.userId, login.tenantId))
        // a module without a code is passed over
        home().getAsJsonObject("modules").getAsJsonArray("t2").add(Gson().fromJson("""{"name":"无","content":"x"}""", JsonObject::class.java))
        // After the switch, bulletinAndFunction follows tenant t2, so the notice title comes from
        // t2's data.
        assertEquals("碧水物业年会", got<HomeBean?> { repo.bulletinAndFunction(it) }!!.noticeBean!!.noticeContent.title)
    }
}
