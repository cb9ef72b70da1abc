package com.taldabex.property.testing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.interceptor.token
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.order.bean.CrmReportBean
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stub.server.OssRoutes
import stub.server.StubBackend
import java.io.File
import java.time.Duration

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

/** Shared by the tests: a fresh app per test, the main looper run until a condition, readers of what the app did. */
object AppTesting {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The stand-in up; a fresh router (with [LostRoutes] as its DegradeService) and bus, both static;
     * no stored preferences; [userToken] as the token (none by default).
     */
    fun reset(userToken: String? = null) {
        StubBackend.start()
        ARouter.getInstance().destroy()
        ARouter.init(app)
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        val meta = RouteMeta.build(RouteType.PROVIDER, LostRoutes::class.java, "/apptest/lost", "apptest", null, -1, Int.MIN_VALUE)
        for ((field, key) in listOf("providersIndex" to DegradeService::class.java.name, "routes" to "/apptest/lost")) {
            @Suppress("UNCHECKED_CAST")
            (warehouse.getDeclaredField(field).apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>)[key] = meta
        }
        LostRoutes.lost.clear()
        (LiveBus::class.java.getDeclaredField("channels").apply { isAccessible = true }
            .get(LiveBus.getInstance()) as HashMap<*, *>).clear()
        // "" is SPUtils' default file
        listOf("", "user", "tenant", "offline_order_standard", "order_filter_cache").forEach { SPUtils.getInstance(it).clear() }
        token = userToken
    }

    /** Runs the main looper, with the frame callbacks (rebinds, layouts) due in the next frame, until [done]. */
    fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** The latest toast's text: of its own view (a TextView, or one holding android:id/message), else its plain text. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view
        ?.let { it as? TextView ?: it.findViewById<TextView>(android.R.id.message) }?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    fun lostPaths() = LostRoutes.lost.map { it.path }

    /** The bean of the last CRM report route (the report screen is outside this app). */
    fun lastReport(): CrmReportBean? =
        LostRoutes.lost.last { it.path == "/crm/CrmReportCreateActivity" }.extras.getParcelable("crmReportBean")

    fun started(): Intent? = shadowOf(app).nextStartedActivity

    fun startedActivity(): String? = started()?.component?.className

    /** Navigates to [path] as the app does (extras put by [with]) and builds the activity that it starts. */
    inline fun <reified A : Activity> navigate(path: String, with: Postcard.() -> Postcard = { this }): ActivityController<A> {
        ARouter.getInstance().build(path).with().navigation(app)
        return Robolectric.buildActivity(A::class.java, started())
    }

    fun View.find(match: (View) -> Boolean): View? = if (match(this)) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }

    fun View.text(text: String) = find { it is TextView && it.text.toString() == text }!!

    /** Binds [adapter] in a RecyclerView of a started activity, laid out. */
    fun show(adapter: RecyclerView.Adapter<*>): RecyclerView = RecyclerView(Robolectric.buildActivity(Activity::class.java).setup().get()).also {
        it.layoutManager = LinearLayoutManager(it.context); it.adapter = adapter
        (it.context as Activity).setContentView(it); relayout(it)
    }

    /** Runs the main looper, then lays [list] out tall enough for every row to be bound. */
    fun relayout(list: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 9000)
    }

    fun <B : ViewDataBinding> row(list: RecyclerView, i: Int): B = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i)!!.itemView)!!

    fun vis(vararg views: View) = views.map { it.visibility }

    /** Writes a small file of its own bytes at [path]; returns the bytes. */
    fun writeFile(path: String): ByteArray =
        "photo:$path".toByteArray().also { File(path).apply { parentFile?.mkdirs() }.writeBytes(it) }

    /** The bytes the OSS stand-in holds for an object key, or for the URL the upload gave back. */
    fun stored(keyOrUrl: String): ByteArray? = OssRoutes.stored("demo-bucket", keyOrUrl.substringAfter("oss.example/"))
}
