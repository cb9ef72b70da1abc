/*
 * The notice content is fixed at construction. The module's code, name and index are set
 * afterwards, and index starts at 0.
 */
package com.taldabex.property.main.bean

/**
 * 首页公告模块：code 模块编码（NOTICE），name 模块名，index 模块在首页的位置
 */
class NoticeBean(val noticeContent: NoticeContent) {
    var code: String? = null
    var name: String? = null
    var index = 0
}

/**
 * 公告模块的内容：最新一条公告
 */
class NoticeContent {
    var id: String? = null
    var title: String? = null
    var publishTime: String? = null
}
