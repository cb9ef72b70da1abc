package com.taldabex.property.revisit.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills id and questionType from the intent extras by key. A missing key leaves the field's
 * current value; a missing bundle leaves id and makes questionType null.
 */
class `RvQuestionDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RvQuestionDetailActivity
        substitute.id =
            substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
        substitute.questionType =
            substitute.intent.extras?.getInt("questionType", substitute.questionType ?: 1)
    }
}
