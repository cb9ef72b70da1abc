/*
 * Opens RvOrderEvaluateActivity through its route for order O1001, fills its seven form rows
 * through their views, and submits. The full path checks the JSON stored in the revisit
 * submissions, the upload URL of each image row, the success toast, the two refresh bus events and
 * the score shown on the question detail screen. Each other test leaves one row type unanswered
 * and expects submit to stop with a toast, no finish and nothing stored. An unknown order shows an
 * error and no form. The h2000dp screen keeps all seven rows laid out, which fill needs because it
 * looks rows up by adapter position.
 */
package com.taldabex.property.revisit

import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.base.livebus.LiveBus
import com.taldabex.property.revisit.activity.RvOrderEvaluateActivity
import com.taldabex.property.revisit.activity.RvQuestionDetailActivity
import com.taldabex.property.revisit.bean.RvFormBean
import com.taldabex.property.revisit.constant.LiveBusKey
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.await
import com.taldabex.property.testing.AppTesting.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubData
import java.io.File

/** The evaluation form of order O1001, opened by its route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class RvOrderEvaluateActivityTest {
    @Before
    fun setUp() = AppTesting.reset()

    private fun submissions() = StubData.section("revisit").getAsJsonObject("submissions")

    private fun start(id: String) =
        AppTesting.navigate<RvOrderEvaluateActivity>("/revisit/RvOrderEvaluateActivity") { withString("orderId", id) }.setup().get()

    /**
     * open waits for both seven data items and seven attached child views, since fill reads views
     * by position.
     */
    private fun open() = start("O1001").also { a -> await { a.vm.adapter.data.size == 7 && a.binding.rvForm.childCount == 7 } }

    /** Answers every row through its views (images as the picker would add them), but the rows of [skip]. */
    private fun fill(a: RvOrderEvaluateActivity, vararg skip: Int): List<LocalMedia> {
        val picked = ArrayList<LocalMedia>()
        a.vm.evaluateReq.customDTOList!!.forEachIndexed { i, form ->
            val row = a.binding.rvForm.findViewHolderForAdapterPosition(i)!!.itemView
            // A type listed in skip maps to null and leaves that row untouched; a null type is
            // matched against skip as 0.
            when (form.type.takeUnless { skip.contains(it ?: 0) }) {
                1, 11 -> row.findViewById<EditText>(R.id.et_text).setText("回访很及时")
                // Types 2 and 3 click the second option, which the submission records as isCheck
                // 0, 1.
                2, 3 -> (row.findViewById<LinearLayout>(R.id.ll_options).getChildAt(1) as CheckBox).performClick()
                4 -> {
                    // Each image file gets bytes that differ by index, and is added to
                    // localMediaList directly as a picker result would be.
                    val file = File(a.cacheDir, "p$i.png").apply { writeBytes(byteArrayOf(i.toByte(), 1, 2)) }
                    form.localMediaList!!.add(LocalMedia(file.path).also { picked.add(it) })
                }
                // The listener is called directly with fromUser true, so the row reacts as it
                // would to a user rating of 4.
                12 -> row.findViewById<RatingBar>(R.id.rating_bar).let { it.onRatingBarChangeListener.onRatingChanged(it, 4f, true) }
            }
        }
        return picked
    }

    private fun assertStopped(a: RvOrderEvaluateActivity, toast: String) {
        a.binding.btnSubmit.performClick()
        // Idling the main looper lets a validation toast post before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(toast, toast())
        assertFalse(a.isFinishing)
        assertFalse(submissions().has("O1001"))
    }

    @Test
    fun formIsAnsweredImagesUploadInOrderAndSubmitCloses() {
        val a = open()
        val picked = fill(a)
        a.binding.btnSubmit.performClick()
        await { a.isFinishing }
        val sent = submissions().getAsJsonObject("O1001").getAsJsonArray("customDTOList").map { it.asJsonObject }
        val rule = { i: Int -> sent[i].getAsJsonObject("subsidiaryDTO") }
        // Sent rows follow form order: row 0 holds the score, row 1 the options, row 4 the text,
        // and rows 3 and 5 the images.
        assertEquals(4, rule(0).get("rulesScore").asInt)
        assertEquals(listOf(0, 1), rule(1).getAsJsonArray("customWordList").map { it.asJsonObject.get("isCheck").asInt })
        assertEquals("回访很及时", rule(4).get("textDescription").asString)
        // each image row carries the URL of its own upload
        assertEquals(picked.map { listOf(it.imageUrl) }, listOf(3, 5).map { i -> rule(i).getAsJsonArray("attachFiles").map { it.asString } })
        // Every picked image has a non-empty imageUrl by the time the form has been sent.
        assertTrue(picked.all { !it.imageUrl.isNullOrEmpty() })
        assertEquals("提交成功", toast())
        for (key in listOf(LiveBusKey.KEY_CRM_ORDER_LIST_REFRESH, "key_crm_work_bench_count_refresh")) {
            assertEquals(true, LiveBus.getInstance().with(key, Boolean::class.java).value)
        }
        // its detail shows the score given
        val detail = AppTesting.navigate<RvQuestionDetailActivity>("/revisit/RvQuestionDetailActivity") {
            withString("id", "O1001").withInt("questionType", 1)
        }.setup().get()
        await { detail.vm.adapter.data.size == 7 }
        assertEquals(4f, (detail.vm.adapter.data[0] as RvFormBean).subsidiaryDTO!!.rulesScore)
    }

    @Test
    fun missingScoreStopsSubmit() = assertStopped(open().also { fill(it, 12) }, "请评分")

    @Test
    fun uncheckedOptionStopsSubmit() = assertStopped(open().also { fill(it, 3) }, "请填写必填项")

    @Test
    fun missingImageStopsSubmit() = assertStopped(open().also { fill(it, 4) }, "请添加图片")

    @Test
    fun emptyTextStopsSubmit() = assertStopped(open().also { fill(it, 11) }, "请填写必填项")

    @Test
    fun unknownOrderShowsTheErrorAndNoForm() {
        val a = start("O404")
        await { toast() == "未找到评价表单" }
        // The failed load leaves customDTOList null, so the form has no rows.
        assertNull(a.vm.evaluateReq.customDTOList)
    }
}
