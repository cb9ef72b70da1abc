/*
 * Copies the four string extras of the launching intent into the matching Autowired fields of
 * RvOrderEvaluateActivity when ARouter inject is called on it. A field keeps its current value
 * when the intent has no extras or holds no string under that key.
 */
package com.taldabex.property.revisit.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RvOrderEvaluateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a RvOrderEvaluateActivity, or this cast throws ClassCastException.
        val substitute = target as RvOrderEvaluateActivity
        // Example: extras holding only orderId "A7" set orderId to "A7" and leave the other three
        // fields at their prior values.
        substitute.orderId =
            substitute.intent.extras?.getString("orderId", substitute.orderId) ?: substitute.orderId
        substitute.orderCode =
            substitute.intent.extras?.getString("orderCode", substitute.orderCode) ?: substitute.orderCode
        substitute.informCommunityId =
            substitute.intent.extras?.getString(
                "informCommunityId",
                substitute.informCommunityId
            ) ?: substitute.informCommunityId
        substitute.informCommunityName =
            substitute.intent.extras?.getString(
                "informCommunityName",
                substitute.informCommunityName
            ) ?: substitute.informCommunityName
    }
}
