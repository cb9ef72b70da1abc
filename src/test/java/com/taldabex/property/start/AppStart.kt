/*
 * Starts the app inside Robolectric and records what it shows, choosing the start from the route
 * system property: "qm", a path beginning with "/", a class name, or the launcher intent. After
 * the start, follow repeatedly takes the next intent the app started, builds that activity, and
 * shoots it along with any dialogs not shot before. Every shot goes through shoot, whose shared
 * count numbers the PNG files in the order they were taken.
 */
package com.taldabex.property.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.shared.common.order.model.ModuleType
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.property.qm.fragment.QmOrderInfoFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stub.server.StubBackend
import stub.server.StubData
import java.io.File

/**
 * The start command (README): runs the app in Robolectric with the backend stand-in up. The
 * Application of the manifest starts, then the launcher activity, or the screen named by
 * `-Droute=<ARouter path or activity class>` with `-Dextras=key=value,key:int=1,key:module=CRM`, or the QM order
 * info with `-Droute=qm`. It follows the screens the app opens, prints each screen and dialog it
 * reaches and saves a screenshot of each in target/screens/. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppStart {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The screens.dir property overrides the relative default, and the directory is made when the
     * test class is built.
     */
    private val dir = File(System.getProperty("screens.dir", "../target/screens")).apply { mkdirs() }
    /**
     * Raised before each file name is formatted, so the first shot gets 01.
     */
    private var count = 0

    @Test
    fun start() {
        println("backend stand-in: " + StubBackend.start())
        println("application: " + app.javaClass.name)
        // orEmpty turns a missing property into the launcher branch.
        val route = System.getProperty("route").orEmpty()
        when {
            route == "qm" -> showQmOrderInfo()
            route.startsWith("/") -> ARouter.getInstance().build(route).with(extras()).navigation(app)
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the Application, not
            // from an activity.
            route.isNotEmpty() -> app.startActivity(Intent().setClassName(app, route).putExtras(extras()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            else -> app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName))
        }
        // On the qm branch the fragment host is built directly, so follow only finds activities
        // that are started after it.
        follow()
    }

    private fun extras() = android.os.Bundle().apply {
        // Entries without '=' are dropped, and limit 2 keeps any later '=' in the value;
        // "id=E1,page:int=2,m:module=CRM" puts the string id "E1", the int page 2 and
        // ModuleType.CRM under m. A value that is not a number, or an unknown module name, throws.
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            when {
                key.endsWith(":int") -> putInt(key.removeSuffix(":int"), value.toInt())
                key.endsWith(":module") -> putSerializable(key.removeSuffix(":module"), ModuleType.valueOf(value))
                else -> putString(key, value)
            }
        }
    }

    private fun showQmOrderInfo() {
        // commitNow adds the fragment at once, so it is in place before the order is set on the
        // bus.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, QmOrderInfoFragment.newInstance(true, false)).commitNow()
        // The first planOrders entry of the "check" section is parsed with Gson and set as the
        // value of the "key_qmOrderData" channel.
        val order = StubData.section("check").getAsJsonArray("planOrders")[0]
        LiveBus.getInstance().with("key_qmOrderData", CommonOrderDetailData::class.java).value =
            Gson().fromJson(order, CommonOrderDetailData::class.java)
        shoot("screen", "QmOrderInfoFragment", host.window.decorView)
    }

    /** Starts each activity the app asks for, and shows what it and its dialogs look like. */
    private fun follow() {
        // Dialogs already shot are kept here, so add returns false for them and each dialog is
        // shot once across iterations.
        val shownDialogs = mutableSetOf<Dialog>()
        // Follows at most 10 activities, and returns as soon as no started intent is waiting.
        repeat(10) {
            idle()
            val intent = shadowOf(app).nextStartedActivity ?: return
            // The intent must name an explicit component; it is passed on so the activity gets its
            // extras.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
                .setup().get()
            idle()
            shoot("screen", activity.javaClass.simpleName, activity.window.decorView)
            ShadowDialog.getShownDialogs().filter { it.isShowing && shownDialogs.add(it) }
                .forEach { shoot("dialog", it.javaClass.simpleName, it.window!!.decorView) }
        }
    }

    /**
     * 50 rounds of running the looper with a 20 ms sleep take about a second of wall time, giving
     * work on other threads time to post back to the main looper.
     */
    private fun idle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun shoot(kind: String, name: String, view: View) {
        val width = app.resources.displayMetrics.widthPixels
        val height = app.resources.displayMetrics.heightPixels
        // Dialogs are measured AT_MOST in height, so their image is only as tall as they are,
        // while screens fill the display.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, if (kind == "dialog") View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, view.measuredHeight)
        // The height is at least 1 because createBitmap rejects a zero height.
        val bitmap = Bitmap.createBitmap(width, maxOf(view.measuredHeight, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For example, the third shot, of a dialog class named X, is saved as 03-dialog-X.png.
        val file = File(dir, "%02d-%s-%s.png".format(++count, kind, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("$kind: $name -> ${file.path}")
    }
}
