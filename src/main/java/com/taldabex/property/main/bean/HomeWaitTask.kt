package com.taldabex.property.main.bean

/**
 * 首页待办：total 条数，list 待办项
 */
data class HomeWaitTask(var total: Int = 0, var list: List<WaitTask>? = null)

/**
 * 一条待办：module 所属模块
 */
data class WaitTask(var id: String? = null, var title: String? = null, var module: String? = null)
