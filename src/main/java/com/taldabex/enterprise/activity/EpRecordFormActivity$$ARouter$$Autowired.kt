package com.taldabex.enterprise.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector of EpRecordFormActivity: fills orderId from the intent extra "orderId"; a
 * missing extra leaves the field's current value.
 */
class `EpRecordFormActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val thiz = target as EpRecordFormActivity
        thiz.orderId = thiz.intent.getStringExtra("orderId") ?: thiz.orderId
    }
}
