/*
 * Copies the moduleType, menuId and crmOrderFilterBean launch extras from the target activity's
 * intent into its fields when ARouter injects it, so it must run after the intent is set.
 */
package com.taldabex.commonlib.order.activity

import app.shared.common.order.model.ModuleType
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.taldabex.commonlib.order.bean.CrmOrderFilterBean

/**
 * ARouter自动生成的ISyringe实现类，请勿修改
 */
open class `OrderFilterActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    @Suppress("WARNING")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Any target other than OrderFilterActivity throws ClassCastException here.
        val thiz = target as OrderFilterActivity

        thiz.moduleType = thiz.intent.getSerializableExtra("moduleType") as ModuleType?
        thiz.menuId = thiz.intent.extras?.getString("menuId", thiz.menuId) ?: thiz.menuId
        thiz.crmOrderFilterBean = thiz.intent.getParcelableExtra<CrmOrderFilterBean>("crmOrderFilterBean")
    }
}
