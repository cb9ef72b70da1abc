/*
 * Its one step, initSdk, does nothing but fetch OssClientHolder's instance.
 */
package com.taldabex.property.common

import oss.client.OssClientHolder

/**
 * 同意隐私协议后才初始化的第三方 SDK：阿里云 OSS（图片上传）
 */
object PrivacyAgreementHelper {
    @JvmStatic
    fun initSdk() {
        OssClientHolder.getInstance()
    }
}
