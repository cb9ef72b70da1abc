package com.taldabex.property.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import auth.interceptor.token
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.taldabex.base.livebus.LiveBus
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stub.server.StubBackend
import stub.server.StubData

/** Shared by the profile, login and home tests: the stand-in up as user [userToken], fresh router. */
object MineTesting {
    fun reset(userToken: String = "tk-u1") {
        StubBackend.start()
        ARouter.getInstance().destroy()
        ARouter.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance("user").clear()
        SPUtils.getInstance("tenant").clear()
        (LiveBus::class.java.getDeclaredField("channels").apply { isAccessible = true }
            .get(LiveBus.getInstance()) as HashMap<*, *>).clear()
        token = userToken
    }

    fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    fun user(id: String) = StubData.section("mine").getAsJsonObject("users").getAsJsonObject(id)

    fun View.find(match: (View) -> Boolean): View? = if (match(this)) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }

    fun View.text(text: String) = find { it is TextView && it.text.toString() == text }!!
}
