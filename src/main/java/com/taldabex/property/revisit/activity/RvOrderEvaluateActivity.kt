/*
 * Shows the evaluation form for one order, reached by ARouter through its route path. Route extras
 * are injected into four fields, copied into vm.evaluateReq, and orderId is passed to the view
 * model's load. The load result comes back through vm.liveEvent: on success the returned list is
 * given both to the request's customDTOList and to the form adapter, and on error its message is
 * shown as a toast. Each lifecycle override wraps the super call in NBS tracing calls.
 */
package com.taldabex.property.revisit.activity

import android.os.Bundle
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.taldabex.base.activity.BaseActivity
import com.taldabex.property.em.BR
import com.taldabex.property.revisit.R
import com.taldabex.property.revisit.bean.RvFormBean
import com.taldabex.property.revisit.databinding.RvActivityEvaluateBinding
import com.taldabex.property.revisit.viewmodel.RvOrderEvaluateViewModel
import common.base.tools.keyboard.KeyboardUtils
import lib.common.core.util.ToastUtil
import common.base.ui.util.TextWatcherFactory
import common.http.core.model.result.ApiResult as DataResult
import java.util.ArrayList

/**
 * Callers navigate with this path, and their extras must use the keys named in the Autowired
 * annotations below.
 */
@Route(path = "/revisit/RvOrderEvaluateActivity")
@NBSInstrumented
class RvOrderEvaluateActivity : BaseActivity<RvActivityEvaluateBinding, RvOrderEvaluateViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Each Autowired field starts as an empty string and is replaced only when the intent carries
     * a string under its key.
     */
    @Autowired(name = "orderId")
    @JvmField
    var orderId: String? = ""

    @Autowired(name = "orderCode")
    @JvmField
    var orderCode: String? = ""

    @Autowired(name = "informCommunityId")
    @JvmField
    var informCommunityId: String? = ""

    @Autowired(name = "informCommunityName")
    @JvmField
    var informCommunityName: String? = ""
    override fun getLayoutId(): Int {
        return R.layout.rv_activity_evaluate

    }

    override fun getVariableId(): Int {
        return BR.vmEvaluate
    }

    override fun initData() {
        // Loads the form for orderId, which is still an empty string if no orderId extra was
        // supplied.
        vm.getData(orderId)
    }

    override fun initView() {
        // Injection runs first here because the lines below copy the injected fields into the
        // request; copying before it would store the empty-string defaults.
        ARouter.getInstance().inject(this)

        TextWatcherFactory.setupToolbar(this, toolbarViewModel)
        toolbarViewModel.setTitle("评价")
        // The request carries the order and community values, so the form is submitted with the
        // values passed in at navigation.
        vm.evaluateReq.orderId = orderId
        vm.evaluateReq.orderCode = orderCode
        vm.evaluateReq.informCommunityId = informCommunityId
        vm.evaluateReq.informCommunityName = informCommunityName
    }

    override fun listenObservable() {
        // The observer is bound to this activity's lifecycle, so events reach it only while the
        // activity is active, and it stops receiving them once the activity is destroyed.
        vm.liveEvent.observe(this) {
            when (it.type) {
                // Only events whose type is 7 are handled; events of any other type are ignored.
                7 -> {
                    when (it.data) {
                        is DataResult.Success<*> -> {
                            // The cast assumes the success payload is an ArrayList of RvFormBean;
                            // that same list object is stored on the request and also handed to
                            // the adapter.
                            var ruleList = it.data.data() as ArrayList<RvFormBean>
                            vm.evaluateReq.customDTOList = ruleList
                            vm.adapter.setList(ruleList)
                        }
                        is DataResult.Error -> {

                        }
                    }
                    // Errors are reported only by this toast, with the message taken from the
                    // error result.
                    if (it.data is DataResult.Error) {
                        ToastUtil.show(it.data.errorMessage())
                    }
                }
            }

        }
        KeyboardUtils.addKeyBoardListener(this, object : KeyboardUtils.KeyBoardListener {
            override fun keyBoardShow(height: Int) {

            }

            // Clearing focus when the keyboard hides takes focus away from whichever form input
            // was being edited.
            override fun keyBoardHide(height: Int) {
                currentFocus?.clearFocus()
            }

        })
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the trace covers the base class's setup, and the
        // end call after it marks creation as finished.
        NBSTraceEngine.startTracing(RvOrderEvaluateActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only delegates to the default key handling.
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(RvOrderEvaluateActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(RvOrderEvaluateActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(RvOrderEvaluateActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // The stop is reported to the NBS state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(RvOrderEvaluateActivity::class.java.name)
        super.onStop()
    }
}
