/*
 * Opens RvQuestionDetailActivity through its ARouter path, with id and questionType extras, and
 * checks the title, the adapter rows and the empty view. The id picks the response from the
 * backend that reset starts. Type 1 gives RvFormBean rows with indicator rating bars, and type 2
 * gives VisitCustom rows followed by a VisitScoreCustom row. An empty or failed load leaves the
 * adapter with no data and shows the empty layout's text.
 */
package com.taldabex.property.revisit

import android.widget.RatingBar
import android.widget.TextView
import com.taldabex.property.revisit.activity.RvQuestionDetailActivity
import com.taldabex.property.revisit.bean.RvFormBean
import com.taldabex.property.revisit.bean.RvVisitQuesDetail
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The answers of an evaluation (questionType 1) or of a revisit, opened by the route. */
@RunWith(RobolectricTestRunner::class)
class RvQuestionDetailActivityTest {
    @Before
    fun setUp() = AppTesting.reset()

    /**
     * Fires the route, builds the activity from the intent it started, and setup takes it through
     * to resume.
     */
    private fun open(id: String, type: Int) = AppTesting.navigate<RvQuestionDetailActivity>("/revisit/RvQuestionDetailActivity") {
        withString("id", id).withInt("questionType", type)
    }.setup().get()

    private fun title(a: RvQuestionDetailActivity) = a.findViewById<TextView>(R.id.base_title_text).text.toString()

    /**
     * Reads the first child of the adapter's empty layout; this is null until the empty view is
     * set, which is why the tests await it.
     */
    private fun emptyText(a: RvQuestionDetailActivity) = (a.vm.adapter.emptyLayout?.getChildAt(0) as? TextView)?.text?.toString()

    @Test
    fun executeDetailListsItsScores() {
        val a = open("E2001", 1)
        // Both the data and the laid-out children are awaited, because the rating bar is read from
        // the first child view.
        await { a.vm.adapter.data.size == 2 && a.binding.rvQuesList.childCount == 2 }
        assertEquals("评价详情", title(a))
        assertEquals(listOf(4f, 5f), a.vm.adapter.data.map { (it as RvFormBean).subsidiaryDTO!!.rulesScore })
        val bar = a.binding.rvQuesList.getChildAt(0).findViewById<RatingBar>(R.id.rating_bar)
        assertEquals(4f, bar.rating)
        // isIndicator true means the bar only displays the score.
        assertEquals(true, bar.isIndicator)
    }

    @Test
    fun visitDetailListsPlainThenScoredRows() {
        val a = open("V3001", 2)
        await { a.vm.adapter.data.size == 3 }
        assertEquals("回访详情", title(a))
        assertEquals(listOf(RvVisitQuesDetail.VisitCustom::class.java, RvVisitQuesDetail.VisitCustom::class.java,
            RvVisitQuesDetail.VisitScoreCustom::class.java), a.vm.adapter.data.map { it.javaClass })
    }

    @Test
    fun emptyDetailShowsTheEmptyView() {
        val a = open("V3002", 2)
        await { emptyText(a) != null }
        assertEquals("暂无数据", emptyText(a))
        assertEquals(0, a.vm.adapter.data.size)
    }

    @Test
    fun failedLoadToastsAndShowsTheEmptyView() {
        // This id takes the failure path: a toast, with the empty view still shown.
        val a = open("V404", 2)
        await { AppTesting.toast() == "未找到回访详情" }
        assertEquals("暂无数据", emptyText(a))
    }
}
