/*
 * Each step is one static call into AgreementRecorder, so Java callers reach it without going
 * through the object's instance.
 */
package com.taldabex.common.startup

import lib.common.core.util.AgreementRecorder

/**
 * 应用启动初始化，用户同意隐私协议后执行：先 prepare 再 start
 */
object AppInitializer {

    /** 准备：记下用户已同意，之后启动不再询问 */
    @JvmStatic
    fun prepare() {
        AgreementRecorder.saveAgreed()
    }

    /** 启动：把同意结果上报后台 */
    @JvmStatic
    fun start() {
        AgreementRecorder.syncAgreed()
    }
}
