/*
 * On creation it registers with EventBusHelper, colours the status bar, and pads the root view by
 * the status-bar inset. A tap on the content area opens the privacy dialog until PrivacyUtils
 * reports agreement, and after that it goes to the main screen. Each onResume checks the stored
 * token, so a login made elsewhere moves the user on when this screen is shown again. NBS agent
 * markers surround the super calls of the lifecycle methods.
 */
package com.taldabex.property.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.taldabex.property.R
import com.taldabex.property.dialog.QDProtocolDialog
import core.shared.base.EventBusHelper
import core.shared.common.user.UserManager
import core.shared.common.util.PrivacyUtils
import core.shared.common.router.RouteNavigator

/**
 * 游客首页，已登录时跳转到首页
 */
@Route(path = "/app/TouristHomeActivity")
@NBSInstrumented
class TouristHomeActivity : AppCompatActivity() {

    /**
     * Tracing starts before anything else, and activityCreateEndIns runs only after all views and
     * listeners are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(TouristHomeActivity::class.java.getName())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tourist_home)

        // 注册eventBus
        EventBusHelper.register(this)

        //状态栏
        val immersionBar = ImmersionBar.with(this)
        // The three setters only configure the bar, and init() applies them, so it must come last.
        immersionBar.statusBarDarkFont(false)
        immersionBar.statusBarColor(R.color.color_0084ff)
        immersionBar.init()

        val rootView = findViewById<View>(R.id.root_view)
        // 在根View上监听WindowInsets，按状态栏高度设置顶部内边距
        rootView.setOnApplyWindowInsetsListener { v, insets ->
            // top的高度受status bar的影响
            if (systemWindowInsetTop != insets.systemWindowInsetTop) {
                // The cached value starts at -1, so the first dispatch always applies. For
                // example, a top inset of 0 differs from -1 and sets a top padding of 0. Later
                // dispatches with the same inset skip setPadding.
                systemWindowInsetTop = insets.systemWindowInsetTop
                rootView.setPadding(0, systemWindowInsetTop, 0, 0)
            }
            // Setting a listener replaces the view's own inset handling, so this call keeps the
            // default handling and returns its result.
            v.onApplyWindowInsets(insets)
        }

        findViewById<View>(R.id.tourist_content_layout).setOnClickListener {
            //未同意隐私协议就弹框询问
            if (!PrivacyUtils.isAgreed()) {
                // Neither dialog callback navigates here, so the user must tap the content again,
                // and that tap checks isAgreed() once more.
                showProtocolDialog()
            } else {
                RouteNavigator.instance.toMain()
            }
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 弹出隐私协议弹框
     */
    private fun showProtocolDialog() {
        // A new dialog is built on every call, so repeated taps can open several dialogs.
        val qdProtocolDialog = QDProtocolDialog(this);
        qdProtocolDialog.setOnProtocolClickListener(object :
            QDProtocolDialog.OnProtocolClickListener {
            override fun onAgreeClick() {
            }

            override fun onCancelClick() {
            }

        })
        qdProtocolDialog.show()
    }

    override fun onDestroy() {
        // 解除eventBus
        EventBusHelper.unregister(this)
        // EventBusHelper.unregister runs before super.onDestroy, matching the register call in
        // onCreate.
        super.onDestroy()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(TouristHomeActivity::class.java.getName())
        super.onResume()
        //开始切换页面
        if (UserManager.getToken().length > 0) {
            RouteNavigator.instance.toHome()
            finish()
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The markers wrap only super.onRestart.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(TouristHomeActivity::class.java.getName())
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * The state monitor hears of the start before super.onStart.
     */
    override fun onStart() {
        NBSApplicationStateMonitor.getInstance()
            .activityStarted(TouristHomeActivity::class.java.getName())
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * The stop is reported before super.onStop, and no end marker follows.
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance()
            .activityStopped(TouristHomeActivity::class.java.getName())
        super.onStop()
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Last applied top inset. It starts at -1 so that the first real inset, which is never
     * negative, always differs.
     */
    private var systemWindowInsetTop = -1

}
