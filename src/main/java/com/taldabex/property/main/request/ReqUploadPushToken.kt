package com.taldabex.property.main.request

/**
 * 上传推送 token
 */
data class ReqUploadPushToken(val pushToken: String)
