/*
 * Gathers the OSS bucket, the upload keys and directories, and the signing URLs. endpoint and
 * tokenUrl point both OSS and the signing service at the app.host system property when it is set
 * and non-empty, and otherwise use the constants.
 */
package oss.config

object OssConfig {
    //OSS_ENDPOINT 外网域名
    const val OSS_ENDPOINT = "oss-cn-beijing.aliyuncs.com"
    const val BUCKET_NAME = "demo-bucket-dev"
    const val BUCKET_URL_PREFIX = "https://${BUCKET_NAME}.$OSS_ENDPOINT/"
    const val REQUEST_ID_KEY = "requestId"
    const val FILE_NAME_KEY = "fileName"
    const val URL_PREFIX_KEY = "taldaBexUrlPrefix"

    const val PNG_SUFFIX = ".png"
    const val BUSINESS_IMAGE_DIR = "image/business/"
    const val SCREENSHOT_DIR = "screenshot_upload/share_international/"

    const val MAX_FILE_SIZE = 1024 * 10L

    //测试签名地址
    const val TOKEN_URL = "http://dev-base.token-service.example/aliyun-token/token/oss/cn-beijing"

    //正式签名地址
    const val RELEASE_TOKEN_URL = "https://base.token-service.example/aliyun-token/token/app/oss/cn-beijing"

    /** 运行时设置（系统属性 app.host，如 http://127.0.0.1:PORT）：OSS 与签名服务都指向它；未设置时用上面的地址 */
    private fun host(): String? = System.getProperty("app.host")?.takeIf { it.isNotEmpty() }?.trimEnd('/')

    fun endpoint(): String = host() ?: OSS_ENDPOINT

    /**
     * Keeps only the path of RELEASE_TOKEN_URL and appends it to the host, whose trailing '/'
     * host() has already trimmed, so no double slash appears.
     */
    fun tokenUrl(): String = host()?.let { it + java.net.URI(RELEASE_TOKEN_URL).path } ?: RELEASE_TOKEN_URL
}
