/*
 * Covers app start. WelcomeActivity shows the protocol dialog until privacy is agreed and
 * afterwards routes by the stored user. TouristHomeActivity asks for agreement or opens the main
 * page, PrivacyAgreementDialog records agreement, and MainActivity2's buttons issue routes and an
 * upload. Routed pages are read from LostRoutes.lost entries, which hold a path and extras, while
 * activities started directly are read with startedActivity. Agreements are reported in the
 * background, so the count recorded in the server data is polled with await.
 */
package com.taldabex.property.launch

import android.graphics.Insets
import app.shared.common.util.DateHelper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import com.taldabex.common.startup.AgreementConfig
import com.taldabex.property.R
import com.taldabex.property.activity.MainActivity2
import com.taldabex.property.activity.TouristHomeActivity
import com.taldabex.property.activity.WelcomeActivity
import com.taldabex.property.dialog.PrivacyAgreementDialog
import com.taldabex.property.dialog.QDProtocolDialog
import core.shared.common.util.PrivacyUtils
import lib.common.core.util.AgreementRecorder
import org.junit.Assert.assertEquals
import shared.oss.util.FileKeyUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.blankj.utilcode.util.SPUtils
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.await
import com.taldabex.property.testing.AppTesting.lostPaths
import com.taldabex.property.testing.AppTesting.startedActivity
import com.taldabex.property.testing.LostRoutes
import stub.server.StubData

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun setUp() = AppTesting.reset()

    /**
     * Writes the five values the launch routing reads into the user prefs. When not given,
     * loginType and status stay at -1 and phone stays empty.
     */
    private fun user(token: String, loginType: Int = -1, phone: String = "", status: Int = -1, userId: String = "u1") =
        SPUtils.getInstance("user").run {
            put("token", token); put("loginType", loginType); put("phone", phone); put("status", status); put("userId", userId)
        }

    /**
     * Counts the agreements recorded in the launch section of the server data, giving 0 when the
     * array is absent.
     */
    private fun agreementsSent() = StubData.section("launch").getAsJsonArray("agreements")?.size() ?: 0

    /**
     * A WelcomeActivity opened before agreement must show the protocol dialog at once.
     */
    private fun welcomeDialog(): QDProtocolDialog {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        return (ShadowDialog.getLatestDialog() as QDProtocolDialog).also { assertTrue(it.isShowing) }
    }

    @Test
    fun notAgreedAgreeSavesSyncsAndRoutesToTouristHome() {
        welcomeDialog().findViewById<View>(R.id.qd_protocol_agree).performClick()
        assertTrue(PrivacyUtils.isAgreed())
        assertEquals(TouristHomeActivity::class.java.name, startedActivity())
        // The agreement record is sent asynchronously, so the count is polled.
        await { agreementsSent() == 1 }
    }

    @Test
    fun cancelRoutesWithoutAgreeing() {
        welcomeDialog().findViewById<View>(R.id.qd_protocol_cancel).performClick()
        assertFalse(PrivacyUtils.isAgreed())
        assertEquals(TouristHomeActivity::class.java.name, startedActivity())
    }

    @Test
    fun gotoPageRoutesByStoredUser() {
        AgreementRecorder.saveAgreed()
        // Each case pairs token, loginType and phone with the expected route. status is set to 0
        // for the select case and 1 otherwise.
        val cases = listOf(
            Triple("t", 1, "13800000000") to "/login/LoginActivity",
            Triple("t", 1, "") to "/main/selectHeaderActivity",   // status 0, phone empty: next rule
            Triple("t", 2, "13800000000") to "/main/MainActivity",
        )
        for ((user, path) in cases) {
            user(user.first, user.second, user.third, status = if (path.contains("select")) 0 else 1)
            Robolectric.buildActivity(WelcomeActivity::class.java).setup()
            assertEquals(path, LostRoutes.lost.last().path)
        }
        // The first lost route is the login page, which carries userId and phone as extras.
        val login = LostRoutes.lost.first().extras
        assertEquals("u1" to "13800000000", login.getString("userId") to login.getString("phone"))
        // With an empty token, the activity starts TouristHomeActivity and adds no route, so the
        // count stays at 3.
        user("", 1, "13800000000", 0)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        assertEquals(TouristHomeActivity::class.java.name, startedActivity())
        assertEquals(3, LostRoutes.lost.size)
    }

    @Test
    fun protocolLinksOpenTheAgreementPages() {
        val des = welcomeDialog().findViewById<TextView>(R.id.qd_protocol_des)
        val text = des.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // Two clickable spans cover parts of the description, checked at the offsets given.
        assertEquals(listOf(11 to 19, 20 to 26), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) })
        spans.forEach { it.onClick(des) }
        // Both spans route to the same agreement page. Their url extras come in order: the user
        // agreement first, then privacy.
        assertEquals(List(2) { "/app/WelcomeAgreementActivity" }, lostPaths())
        val urls = AgreementConfig.agreementUrls
        assertEquals(listOf(urls.userAgreementUrl, urls.privacyUrl), LostRoutes.lost.map { it.extras.getString("url") })
    }

    @Test
    fun touristHomeTapResumeAndInsets() {
        val tourist = Robolectric.buildActivity(TouristHomeActivity::class.java).setup().get()
        val content = tourist.findViewById<View>(R.id.tourist_content_layout)
        // Before agreement, a tap shows the protocol dialog and routes nothing. After saveAgreed,
        // the same tap routes to the main page.
        content.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is QDProtocolDialog)
        assertTrue(lostPaths().isEmpty())
        AgreementRecorder.saveAgreed()
        content.performClick()
        assertEquals(listOf("/app/MainActivity"), lostPaths())

        val root = tourist.findViewById<View>(R.id.root_view)
        // The top system window inset becomes the root's top padding.
        root.dispatchApplyWindowInsets(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 60, 0, 0)).build())
        assertEquals(60, root.paddingTop)

        // With a token stored, a new tourist page routes to the main page and finishes itself
        // during setup.
        user("t")
        val controller = Robolectric.buildActivity(TouristHomeActivity::class.java).setup()
        assertEquals("/main/MainActivity", lostPaths().last())
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun privacyDialogOkSavesSyncsAndCallsBackCancelExits() {
        val host = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        var clicked: View? = null
        val dialog = PrivacyAgreementDialog(host) { clicked = it }.apply { show() }
        val content = dialog.findViewById<TextView>(R.id.tvContent).text as Spanned
        // The text has two clickable spans at the given start offsets, plus two color spans.
        assertEquals(listOf(220, 242), content.getSpans(0, content.length, ClickableSpan::class.java).map { content.getSpanStart(it) })
        assertEquals(2, content.getSpans(0, content.length, ForegroundColorSpan::class.java).size)
        val ok = dialog.findViewById<View>(R.id.ok)
        // ok passes its own view to the callback, dismisses the dialog, saves the agreement and
        // sends it.
        ok.performClick()
        assertSame(ok, clicked)
        assertFalse(dialog.isShowing)
        assertTrue(PrivacyUtils.isAgreed())
        await { agreementsSent() == 1 }

        // Cancel with no callback given finishes the host activity.
        PrivacyAgreementDialog(host, null).apply { show() }.findViewById<View>(R.id.cancel).performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun testPageButtonsMakeTheirRequests() {
        val page = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        page.findViewById<View>(R.id.btn).performClick()
        page.findViewById<View>(R.id.btn1).performClick()
        assertEquals(listOf("/fmModule/orderlist", "/app/MainActivity"), lostPaths())
        // The file sits in the helper's file dir. btn2 uploads it, and the stored key is built
        // from the path by FileKeyUtils with a png suffix under image/business.
        val path = DateHelper.getFileDir() + "/IMG_20210324_194824.jpg"
        val bytes = AppTesting.writeFile(path)
        page.findViewById<View>(R.id.btn2).performClick()
        await { AppTesting.stored("image/business/${FileKeyUtils.keyFor(path)}.png")?.contentEquals(bytes) == true }
    }
}
