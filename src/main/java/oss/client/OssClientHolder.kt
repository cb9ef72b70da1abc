/*
 * Lazily builds one OSS client per process, with fixed timeouts, concurrency and retry limits, and
 * credentials fetched from the token URL that OssConfig picks. getInstance creates the holder
 * under a lock on the first call, and its init block builds the client at that moment, so
 * getOssClient returns an already-built client after construction.
 */
package oss.client

import oss.config.OssConfig
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

// 懒汉式单例类  OSS
class OssClientHolder private constructor() {
    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OssClientHolder()
        }

        fun getInstance() = lazyInstance.value
    }


    private var ossClient: OSSClient? = null

    init {
        LogUtils.dTag("ossDebug", "初始化ossClient---")
        ossClient = createOssClient()
    }

    private fun createOssClient(): OSSClient {
        val conf = ClientConfiguration().apply {
            // Timeouts are in milliseconds: 16 seconds to connect and 15 seconds on the socket.
            connectionTimeout = 16 * 1000 // 连接超时
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 5 // 最大并发请求数
            maxErrorRetry = 3 // 失败后最大重试次数
        }

        val credentialProvider =
            OSSAuthCredentialsProvider(OssConfig.tokenUrl())
        OSSLog.enableLog()

        return OSSClient(Utils.getApp(), OssConfig.endpoint(), credentialProvider, conf)
    }

    fun getOssClient(): OSSClient = ossClient!!

}
