/*
 * Keeps the privacy agreement in two separate steps: saveAgreed sets the PrivacyUtils.KEY_AGREED
 * flag in SharedPreferences through SPUtils, and syncAgreed posts agreed=true with the current
 * time in milliseconds to the backend. The two share no state, so a caller wanting both must call
 * both.
 */
package lib.common.core.util

import com.blankj.utilcode.util.SPUtils
import common.framework.network.host.HostManager
import common.framework.network.retrofit.factory.ApiServiceFactory
import common.http.core.model.result.ApiResult
import core.shared.common.util.PrivacyUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 记录用户同意隐私协议：保存在本机，并上报后台
 */
object AgreementRecorder {

    /** 上报同意隐私协议的接口 */
    interface AgreementApi {
        @POST("user/privacy/agree")
        suspend fun agree(@Body body: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>
    }

    fun saveAgreed() {
        SPUtils.getInstance().put(PrivacyUtils.KEY_AGREED, true)
    }

    fun syncAgreed() {
        // The request runs on GlobalScope, so it outlives any screen, and syncAgreed returns at
        // once with no result.
        GlobalScope.launch(Dispatchers.IO) {
            ApiServiceFactory<AgreementApi>()
                .create(AgreementApi::class.java, HostManager.getInstance().getBaseUrl())
                .agree(mapOf("agreed" to true, "agreeTime" to System.currentTimeMillis()))
        }
    }
}
