package com.taldabex.property.launch

import android.content.Context
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.OssRoutes
import stub.server.StubBackend
import stub.server.StubData

/** Routes to pages outside this app (ARouter's lost routes) reach ARouter's DegradeService: kept here. */
class LostRoutes : DegradeService {
    override fun init(context: Context?) {}
    override fun onLost(context: Context?, postcard: Postcard) {
        lost += postcard
    }

    companion object {
        val lost = mutableListOf<Postcard>()
    }
}

object LaunchTesting {
    /** Fresh router (with [LostRoutes] as its DegradeService), no stored user or agreement, the stand-in up. */
    fun reset() {
        StubBackend.start()
        ARouter.getInstance().destroy()
        ARouter.init(RuntimeEnvironment.getApplication())
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        val meta = RouteMeta.build(RouteType.PROVIDER, LostRoutes::class.java, "/launchtest/lost", "launchtest", null, -1, Int.MIN_VALUE)
        for ((field, key) in listOf("providersIndex" to DegradeService::class.java.name, "routes" to "/launchtest/lost")) {
            @Suppress("UNCHECKED_CAST")
            (warehouse.getDeclaredField(field).apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>)[key] = meta
        }
        LostRoutes.lost.clear()
        SPUtils.getInstance().clear()
        SPUtils.getInstance("user").clear()
    }

    fun user(token: String, loginType: Int = -1, phone: String = "", status: Int = -1, userId: String = "u1") =
        SPUtils.getInstance("user").run {
            put("token", token); put("loginType", loginType); put("phone", phone); put("status", status); put("userId", userId)
        }

    fun lostPaths() = LostRoutes.lost.map { it.path }

    fun startedActivity(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    fun agreementsSent() = StubData.section("launch").getAsJsonArray("agreements")?.size() ?: 0

    /** Writes a small file of its own bytes at [path]; returns the bytes. */
    fun writeFile(path: String): ByteArray =
        "photo:$path".toByteArray().also { java.io.File(path).apply { parentFile?.mkdirs() }.writeBytes(it) }

    /** The bytes the OSS stand-in holds for an object key, or for the URL the upload gave back. */
    fun stored(keyOrUrl: String): ByteArray? = OssRoutes.stored("demo-bucket", keyOrUrl.substringAfter("oss.example/"))

    fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }
}
