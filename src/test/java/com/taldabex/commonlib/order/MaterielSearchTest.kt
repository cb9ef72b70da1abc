/*
 * Drives the materiel search screen through its router path, opened for order O1/WO-1 in community
 * C01. Each test types a key, fires the IME search action, then taps add and reduce in the result
 * rows, reading the category badges, the bottom summary and values posted on LiveBus. Every UI
 * step is followed by a flush of the main looper, so that posted work and adapter updates land
 * before the assertions. The last test contrasts a CRM confirm, which hands the selection back,
 * with an FM confirm, which writes a stock task into StubData.
 */
package com.taldabex.commonlib.order

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shared.common.order.model.ModuleType
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.R
import com.taldabex.commonlib.order.activity.OrderMaterielSearchActivity
import com.taldabex.commonlib.order.bean.MaterielItem
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubData
import java.time.Duration

/** The materiel search opened through its route, on the stand-in's stock. */
@RunWith(RobolectricTestRunner::class)
class MaterielSearchTest {
    @Before
    fun setUp() = AppTesting.reset()

    /**
     * type goes in as the route's int extra. The screen is flushed once after setup so its first
     * posted work has run.
     */
    private fun open(type: Int, module: ModuleType = ModuleType.CRM) =
        AppTesting.navigate<OrderMaterielSearchActivity>("/commonlib/OrderMaterielSearchActivity") {
            withString("orderId", "O1").withString("orderCode", "WO-1").withString("communityId", "C01").withInt("type", type)
                .withSerializable("moduleType", module)
        }.setup().get().also { flush() }

    /**
     * Advances the paused main looper by 500 ms of fake time, running anything posted or delayed
     * within it.
     */
    private fun flush() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun search(activity: OrderMaterielSearchActivity, key: String, vararg names: String) {
        activity.binding.etSearch.setText(key)
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait needs the names to match exactly and in order, so a partial or stale result
        // keeps waiting. The flush then lets the lists redraw.
        await { activity.vm.materielList.map { it.materielName } == names.toList() }
        flush()
    }

    private fun row(rv: RecyclerView, position: Int, id: Int) =
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id)

    /**
     * Gives one entry per category row: the count text when its badge is visible, or "" when the
     * badge is hidden.
     */
    private fun badges(activity: OrderMaterielSearchActivity) = (0 until activity.vm.orderMaterielList.size).map {
        row(activity.binding.rvCategory, it, R.id.tv_category_count).run { if (visibility == View.VISIBLE) text.toString() else "" }
    }

    private fun tap(activity: OrderMaterielSearchActivity, position: Int, id: Int, times: Int = 1) = repeat(times) {
        row(activity.binding.rvMateriel, position, id).performClick()
        flush()
    }

    @Test
    fun searchesByNameAndByCodeUnderCategoriesAndRefusesAnEmptyKey() {
        val activity = open(2)
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", AppTesting.toast())
        search(activity, "螺", "不锈钢螺丝", "不锈钢螺母")
        assertEquals(listOf("五金"), activity.vm.orderMaterielList.map { it.topCategoryName })
        // Opening the mode sheet and picking its second row switches the search from name to code,
        // shown as 物品编码.
        activity.binding.tvSelectText.performClick()
        flush()
        row(activity.binding.rlSheet, 1, R.id.tv_drop_down_name).performClick()
        flush()
        assertEquals("物品编码", activity.binding.tvSelectText.text.toString())
        search(activity, "001", "不锈钢螺丝", "不锈钢水管")
        assertEquals(listOf("五金", "水暖"), activity.vm.orderMaterielList.map { it.topCategoryName })
        assertEquals("五金", row(activity.binding.rvCategory, 0, R.id.tv_category_name).text.toString())
    }

    @Test
    fun addAndReduceUpdateBadgesSummaryAndButtonAndTheSheetClears() {
        val activity = open(2)
        search(activity, "不锈钢", "不锈钢螺丝", "不锈钢螺母", "不锈钢水管")
        tap(activity, 0, R.id.tv_add, 2)
        tap(activity, 1, R.id.tv_add, 3) // a receive stops at the stock of 2
        tap(activity, 2, R.id.tv_add)
        activity.binding.run {
            // The first category holds the screws and nuts (2 + 2 = 4) and the second holds the
            // pipe (1). That makes 3 kinds and 5 pieces in the summary.
            assertEquals(listOf("4", "1"), badges(activity))
            assertEquals(listOf("已选3种物料", "5"), listOf(tvSelectCountDesc.text.toString(), tvSelectCount.text.toString()))
            assertTrue(btnConfirm.isEnabled)
            // Reducing the single pipe to zero hides its category's badge and drops it from the
            // summary, leaving 2 kinds and 4 pieces.
            tap(activity, 2, R.id.tv_reduce)
            assertEquals(listOf("4", ""), badges(activity))
            assertEquals(listOf("已选2种物料", "4"), listOf(tvSelectCountDesc.text.toString(), tvSelectCount.text.toString()))
            // Tapping the bottom bar opens the selected sheet over a dimmed background. Clearing
            // it empties the selection and every badge and disables confirm.
            rlBottom.performClick()
            flush()
            assertEquals(View.VISIBLE, viewBlackBg.visibility)
            assertEquals(listOf(2, 2), activity.vm.selectMaterielList.map { it.selectCount })
            assertEquals(2, rvSelected.adapter!!.itemCount)
            tvClear.performClick()
            flush()
            assertEquals(0, rvSelected.adapter!!.itemCount)
            assertEquals(listOf("", ""), badges(activity))
            assertEquals("未选择物料", tvSelectCountDesc.text.toString())
            assertFalse(btnConfirm.isEnabled)
        }
    }

    @Test
    fun crmReturnHandsTheSelectionBackAndOtherConfirmsSendTheStockTask() {
        val crm = open(1)
        search(crm, "螺", "不锈钢螺丝", "不锈钢螺母")
        tap(crm, 0, R.id.tv_add)
        crm.binding.btnConfirm.performClick()
        // For CRM, the selection comes back on this LiveBus key as MaterielItem objects, and no
        // task is written.
        val handed = LiveBus.getInstance().with("key_live_bus_select_materiel", ArrayList::class.java).value
        assertEquals(listOf("M01" to 1), handed!!.map { (it as MaterielItem).materielId to it.selectCount })
        assertTrue(crm.isFinishing)
        assertEquals(0, StubData.section("materiel").getAsJsonArray("tasks").size())

        val receive = open(2, ModuleType.FM)
        search(receive, "螺", "不锈钢螺丝", "不锈钢螺母")
        tap(receive, 0, R.id.tv_add, 3)
        receive.binding.btnConfirm.performClick()
        // The FM confirm finishes the screen only after its request, hence the wait. The first
        // stock entry then reads 17, and the stored task carries the order code WO-1 as its
        // relation code.
        await { receive.isFinishing }
        assertEquals(true, LiveBus.getInstance().with("key_live_bus_materiel_storage_success", Boolean::class.java).value)
        val materiel = StubData.section("materiel")
        assertEquals(17, materiel.getAsJsonArray("stock")[0].asJsonObject["stockCount"].asInt)
        val task = materiel.getAsJsonArray("tasks")[0].asJsonObject
        assertEquals(listOf("LLCK", "1", "WO-1"), listOf(task["shelfStatus"].asString, task["taskRelationBO"].asJsonObject["scanBO"].asString,
            task["taskRelationBO"].asJsonObject["relationCode"].asString))
    }
}
