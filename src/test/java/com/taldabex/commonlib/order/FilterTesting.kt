package com.taldabex.commonlib.order

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.taldabex.base.livebus.LiveBus
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Fresh router and bus per test (both keep static state); runs the main looper until [done]. */
object FilterTesting {
    fun reset() {
        ARouter.getInstance().destroy()
        ARouter.init(RuntimeEnvironment.getApplication())
        (LiveBus::class.java.getDeclaredField("channels").apply { isAccessible = true }
            .get(LiveBus.getInstance()) as HashMap<*, *>).clear()
    }

    fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }
}
