/*
 * Holds the fixed addresses of the user agreement and privacy policy pages, which Java reads as a
 * static field.
 */
package com.taldabex.common.startup

/**
 * 协议页面地址：用户服务协议、隐私政策
 */
object AgreementConfig {
    @JvmField
    val agreementUrls = AgreementUrls(
        "https://h5.property.example/agreement/user.html",
        "https://h5.property.example/agreement/privacy.html"
    )

    class AgreementUrls(val userAgreementUrl: String, val privacyUrl: String)
}
