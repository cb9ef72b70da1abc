/*
 * Fills the materiel search screen's fields from the Intent that opened it, when the router
 * injects into that activity. It reads three strings, an int, a module type and a parcelable
 * materiel list, each by its own extra key. A key that is missing keeps whatever value the field
 * already holds.
 */
package com.taldabex.commonlib.order.activity

import app.shared.common.order.model.ModuleType
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter自动生成的ISyringe实现类，请勿修改
 */
open class `OrderMaterielSearchActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    @Suppress("WARNING")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException here.
        val thiz = target as OrderMaterielSearchActivity

        // An absent extra leaves the field's current value.
        thiz.orderId = thiz.intent.extras?.getString("orderId", thiz.orderId) ?: thiz.orderId
        thiz.orderCode = thiz.intent.extras?.getString("orderCode", thiz.orderCode) ?: thiz.orderCode
        thiz.communityId = thiz.intent.extras?.getString("communityId", thiz.communityId) ?: thiz.communityId
        // getIntExtra returns the current type as the default when the key is missing.
        thiz.type = thiz.intent.getIntExtra("type", thiz.type)
        // An extra of another Serializable type throws ClassCastException rather than falling
        // back.
        thiz.moduleType = thiz.intent.getSerializableExtra("moduleType") as ModuleType? ?: thiz.moduleType
        thiz.materielList = thiz.intent.getParcelableArrayListExtra("materielList") ?: thiz.materielList
    }
}
