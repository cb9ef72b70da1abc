package com.taldabex.commonlib.bean

/**
 * 多张图片上传的结果：成功时 urls 为图片链接，失败时 errorMsg 为错误信息
 */
class UploadResultBean {
    var urls: List<String>? = null
    var errorMsg: String? = null
}
