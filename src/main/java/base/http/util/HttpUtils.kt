/*
 * Provides shared HTTP helpers: default JSON headers that include the current token once it is
 * set, a random UUID with its dashes removed, and logging wrappers whose tags all begin with
 * logTag.
 */
package base.http.util

import auth.interceptor.token
import com.blankj.utilcode.util.LogUtils
import java.util.UUID

const val logTag = "app.base.http"

/**
 * 默认通用请求头
 */
fun defaultHeaders(): HashMap<String, String> {
    val headers = HashMap<String, String>()
    headers["Content-Type"] = "application/json;charset=UTF-8"
    token?.let {
        headers["Authorization"] = it
    }
    return headers
}

/**
 * generate uuid without '-'
 */
fun Any.generateUuid() = UUID.randomUUID().toString().replace("-", "")

//打印日志
fun Any.logInfoByClass(msg: String) {
    // A receiver of class MainActivity gives the tag app.base.http_MainActivity.
    LogUtils.iTag("$logTag" + "_" + this.javaClass.simpleName, msg)
}

fun Any.logInfoByTag(tag: String, msg: String) {
    LogUtils.iTag("$logTag" + "_" + tag, msg)
}

fun Any.logErrorByClass(msg: String) {
    LogUtils.eTag("$logTag" + "_" + this.javaClass.simpleName, msg)
}
