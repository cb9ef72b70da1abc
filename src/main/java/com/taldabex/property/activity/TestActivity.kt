/*
 * Gives BaseActivity a layout and a binding-variable id, typed by ActicityTBinding and
 * TestViewModel. The lifecycle overrides surround each super call with NBS agent markers. In
 * onCreate, onRestart and onResume, a begin or trace-start call runs before super and an end call
 * runs after it. In onStart and onStop, the state monitor is told first.
 */
package com.taldabex.property.activity

import android.os.Bundle
import android.view.KeyEvent
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.taldabex.base.activity.BaseActivity
import com.taldabex.property.R
import com.taldabex.property.databinding.ActicityTBinding
import com.taldabex.property.em.BR
import com.taldabex.property.viewmodel.TestViewModel

@NBSInstrumented
class TestActivity : BaseActivity<ActicityTBinding, TestViewModel>() {
    /**
     * Layout resource that matches the ActicityTBinding type parameter.
     */
    override fun getLayoutId(): Int {
        return R.layout.acticity_t
    }

    override fun initView() {
        TODO("Not yet implemented")
    }

    override fun initData() {
        TODO("Not yet implemented")
    }

    override fun listenObservable() {
        TODO("Not yet implemented")
    }

    /**
     * Returns the BR id of the testViewModel binding variable.
     */
    override fun getVariableId(): Int {
        return BR.testViewModel
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Tracing starts before super.onCreate so the trace covers the base class's setup, and the end
     * marker comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(TestActivity::class.java.getName())
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Only delegates to super, so key handling is unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The begin and end markers wrap only super.onRestart.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(TestActivity::class.java.getName())
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(TestActivity::class.java.getName())
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * The start is reported to the state monitor before super.onStart, and the end marker comes
     * after it.
     */
    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(TestActivity::class.java.getName())
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * The stop is reported before super.onStop, and no end marker follows.
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(TestActivity::class.java.getName())
        super.onStop()
    }

}
