/*
 * Acts as the entry screen. It turns the status bar white with dark text, then either shows the
 * privacy dialog or routes straight away. Agreeing and cancelling in the dialog both route, so the
 * dialog never keeps the user on this screen. gotoPage reads the token, login type, phone and
 * status from UserManager and opens one of four destinations. LaunchManager page traces and NBS
 * agent markers surround the lifecycle super calls.
 */
package com.taldabex.property.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.efs.sdk.launch.LaunchManager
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
 * gotoPage opens TouristHomeActivity by its own route path, in the same style as this one.
 */
@Route(path = "/app/WelcomeActivity")
@NBSInstrumented
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The LaunchManager trace runs before NBS tracing and super, so it marks the very start of
        // creation.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        NBSTraceEngine.startTracing(WelcomeActivity::class.java.getName())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acticity_welcome)

        // 注册eventBus
        EventBusHelper.register(this)

        //状态栏
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor(R.color.qdui_config_color_white)
        immersionBar.init()
        //未同意隐私协议就弹框询问
        if (!PrivacyUtils.isAgreed()) {
            // With agreement already recorded, no dialog is shown and routing happens during
            // onCreate.
            showProtocolDialog()
        } else {
            gotoPage()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 弹出隐私协议弹框
     */
    private fun showProtocolDialog() {
        val qdProtocolDialog = QDProtocolDialog(this);
        qdProtocolDialog.setOnProtocolClickListener(object :
            QDProtocolDialog.OnProtocolClickListener {
            override fun onAgreeClick() {
                //同意隐私协议
                gotoPage()
            }

            // Cancelling routes the same way as agreeing.
            override fun onCancelClick() {
                gotoPage()
            }

        })
        qdProtocolDialog.show()
    }

    /**
     * 去不同的页面
     */
    private fun gotoPage() {
        // The checks run in order and the first match returns, so a match here wins over a status
        // of 0.
        var isLogin = UserManager.getToken().isNotEmpty()
        // With login type 1 and a non-empty phone, the user id and phone go to the login route. An
        // empty or null phone falls through to the next checks.
        if (isLogin && UserManager.getLoginType() == 1) {
            val phone = UserManager.getPhone()
            if (!phone.isNullOrEmpty()) {
                RouteNavigator.instance.toLogin(
                    UserManager.getUserId(),
                    phone
                );
                return
            }
        }

        isLogin = UserManager.getToken().length > 0
        // A logged-in user with status 0 is sent to selectHeaderActivity before the home check.
        if (isLogin && UserManager.getStatus() == 0) {
            RouteNavigator.instance.navigate("/main/selectHeaderActivity");
            return
        }


        // 是否登录 登录就去首页 其他去游客首页
        isLogin = UserManager.getToken().length > 0
        // For example, a token of "abc" with login type 2 and status 1 goes to home, and an empty
        // token goes to the guest page whatever the other values are.
        if (isLogin) {
            RouteNavigator.instance.toHome();
        } else {
            RouteNavigator.instance.navigate("/app/TouristHomeActivity")
        }
    }

    override fun onDestroy() {
        // 解除eventBus
        EventBusHelper.unregister(this)
        // EventBusHelper.unregister runs before super.onDestroy, matching the register call in
        // onCreate.
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The LaunchManager trace runs before the NBS restart markers.
        LaunchManager.onTracePage(this, "page_onReStart", true)
        NBSAppInstrumentation.activityRestartBeginIns(WelcomeActivity::class.java.getName())
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WelcomeActivity::class.java.getName())
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
        // This is the only trace here that runs after super and passes false as its last argument.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        // The LaunchManager trace and the state-monitor report both run before super.onStart.
        LaunchManager.onTracePage(this, "page_onStart", true)
        NBSApplicationStateMonitor.getInstance()
            .activityStarted(WelcomeActivity::class.java.getName())
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop is traced and reported before super.onStop, and no NBS end marker follows.
        LaunchManager.onTracePage(this, "page_onStop", true)
        NBSApplicationStateMonitor.getInstance()
            .activityStopped(WelcomeActivity::class.java.getName())
        super.onStop()
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
}
