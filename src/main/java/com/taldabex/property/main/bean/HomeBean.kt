/*
 * Each module field stays null until it is assigned.
 */
package com.taldabex.property.main.bean

/**
 * 首页数据：常用功能模块（FUNC_LIST，此处不解析）、公告模块、待办
 */
class HomeBean {
    var functionBean: Any? = null
    var noticeBean: NoticeBean? = null
    var homeWaitTask: HomeWaitTask? = null
}
