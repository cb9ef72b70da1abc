/*
 * Opens the order filter screen through its router path for each module type. The tests check
 * which sections show, how a passed CrmOrderFilterBean is restored and what confirm produces.
 * Confirm publishes the built filter on a LiveBus key; for CRM, the test also finds it stored as
 * JSON under filter_CRM in the order_filter_cache preferences. Results are read back through
 * posted(), which returns the latest value on that key. The last test checks that a project picked
 * on one screen is not carried to the next one opened.
 */
package com.taldabex.commonlib.order

import android.view.View
import android.widget.TextView
import app.shared.common.order.model.ModuleType
import app.shared.common.util.DateHelper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.order.activity.OrderFilterActivity
import com.taldabex.commonlib.order.bean.CrmOrderFilterBean
import com.taldabex.property.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter screen opened through its route, per module branch. */
@RunWith(RobolectricTestRunner::class)
class OrderFilterActivityTest {
    /**
     * Today's date as yyyy-MM-dd, fed to DateHelper to get the begin and end times expected from
     * the today box.
     */
    private val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))

    @Before
    fun setUp() = AppTesting.reset()

    /**
     * Pending bindings are run once after setup, so the visibility and text bound from the view
     * model are in place before the assertions.
     */
    private fun open(module: ModuleType, filter: CrmOrderFilterBean? = null) = AppTesting.navigate<OrderFilterActivity>("/commonlib/OrderFilterActivity") {
        withSerializable("moduleType", module).withParcelable("crmOrderFilterBean", filter).withString("menuId", "M100")
    }.setup().get().also { it.binding.executePendingBindings() }

    private fun shown(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    private fun posted() = LiveBus.getInstance().with("key_live_bus_filtrate_order", CrmOrderFilterBean::class.java).value

    @Test
    fun crmRestoresThePassedFilterAndConfirmPostsSavesAndCloses() {
        // The passed filter has today's begin time but no end time, one saved order type "22", job
        // type 2 and a handler name. Restoring it ticks the today and maintenance job boxes.
        val filter = CrmOrderFilterBean(arrayListOf("c1", "c2"), DateHelper.getBeginTime(today), null, arrayListOf("22"),
            arrayListOf(3), arrayListOf("d1"), isHang = 1, responseOvertimeFlags = arrayListOf(1),
            jobTypes = arrayListOf(2), currentHandlerName = "张三", dgjSearchKeyWord = "kw")
        val activity = open(ModuleType.CRM, filter)
        // The type tags come from the backend, so the test waits for their adapter to exist.
        AppTesting.await { activity.typeAdapter != null }
        activity.binding.run {
            assertEquals(List(7) { true }, shown(filterTypeDes, flowLayoutOrderType, filterJobTypeLy, filterHangUp,
                flowLayoutOrderStatus, flowLayoutDelayStatus, llPeople))
            assertEquals(listOf(false, false), shown(filterOverTimeLy, flowLayoutOrderInterval))
            assertTrue(cbToday.isChecked && cbJobMaintenance.isChecked)
            assertEquals("张三", etPeopleValue.text.toString())
            assertEquals("已选2个项目", viewModel!!.selectedProjectName.get())
            // the backend's three CRM types, the saved one selected; a tap adds another
            val tags = (0 until flowLayoutOrderType.childCount).map { flowLayoutOrderType.getChildAt(it) as TextView }
            // The second tag is selected because its id, "22", was in the passed filter.
            assertEquals(listOf("报修", "投诉", "咨询"), tags.map { it.text.toString() })
            assertEquals(listOf(false, true, false), tags.map { it.isSelected })
            // Selecting the third tag adds "23" to the type ids. On confirm, today's end time is
            // filled in next to the begin time, as the expected bean shows.
            tags[2].performClick()
            btnConfirm.performClick()
        }
        val expected = CrmOrderFilterBean(arrayListOf("c1", "c2"), DateHelper.getBeginTime(today), DateHelper.getEndTime(today),
            arrayListOf("22", "23"), arrayListOf(3), arrayListOf("d1"), 1, arrayListOf(1), null, null, null,
            arrayListOf(2), "张三", null, "kw")
        assertEquals(expected, posted())
        // The same bean is read back from the CRM cache entry, so the saved copy matches the
        // posted one.
        assertEquals(expected, Gson().fromJson(SPUtils.getInstance("order_filter_cache").getString("filter_CRM"), CrmOrderFilterBean::class.java))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tmShowsOnlyTheTypesAndResetClearsTheChoices() {
        val activity = open(ModuleType.TM)
        activity.binding.run {
            assertEquals(listOf(true, true), shown(filterTypeDes, flowLayoutOrderType))
            assertEquals(List(7) { false }, shown(filterStatusDes, flowLayoutOrderStatus, filterCreateTimeLy, filterHangUp,
                flowLayoutDelayStatus, llPeople, filterOverTimeLy))
            // TM shows only the type section, with five tags.
            assertEquals(5, flowLayoutOrderType.childCount)
            flowLayoutOrderType.getChildAt(0).performClick()
            cbToday.performClick()
            assertEquals(DateHelper.getBeginTime(today), activity.vm.informTimeBegin)
            // Reset clears the tag, the today box and the view model's begin time. Confirm then
            // posts an empty type list and no begin time.
            btnReset.performClick()
            assertFalse(flowLayoutOrderType.getChildAt(0).isSelected || cbToday.isChecked)
            assertNull(activity.vm.informTimeBegin)
            btnConfirm.performClick()
        }
        assertEquals(arrayListOf<String>(), posted()!!.orderTypeIds)
        assertNull(posted()!!.informTimeBegin)
    }

    @Test
    fun fmShowsItsSectionsAndTakesProjectAndDepartmentResults() {
        val activity = open(ModuleType.FM)
        activity.binding.run {
            assertEquals(List(6) { true }, shown(filterStatusDes, filterCreateTimeLy, filterOverTimeLy, filterIntervalDes,
                flowLayoutOrderInterval, llPeople))
            assertEquals(List(4) { false }, shown(flowLayoutOrderType, flowLayoutDelayStatus, filterHangUp, filterJobTypeLy))
            // Setting these LiveBus values directly plays the role of the pickers returning. Three
            // ids show as 已选3个项目, and an empty department list leaves the community name text
            // empty.
            LiveBus.getInstance().with("key_live_bus_filtrate_project", ArrayList::class.java).value = arrayListOf("a", "b", "c")
            LiveBus.getInstance().with("key_live_bus_select_department", ArrayList::class.java).value = arrayListOf<String>()
            assertEquals("已选3个项目", viewModel!!.selectedProjectName.get())
            assertEquals("", viewModel!!.selectedCommunityName.get())
            // The third interval tag becomes interval type 1 in the posted filter, and the typed
            // person goes into handlerName.
            flowLayoutOrderInterval.getChildAt(2).performClick()
            etPeopleValue.setText("李四")
            btnConfirm.performClick()
        }
        assertEquals(arrayListOf(1), posted()!!.intervalTypes)
        assertEquals("李四", posted()!!.handlerName)
        assertEquals(arrayListOf("a", "b", "c"), posted()!!.communityIds)
    }

    @Test
    fun aProjectPickedForOneScreenDoesNotReachALaterOne() {
        open(ModuleType.CRM).binding.run {
            LiveBus.getInstance().with("key_live_bus_filtrate_project", ArrayList::class.java).value = arrayListOf("c1", "c2")
            btnConfirm.performClick()
        }
        assertEquals(arrayListOf("c1", "c2"), posted()!!.communityIds)
        // An FM screen opened afterwards posts null community ids, so the earlier CRM pick did not
        // carry over.
        open(ModuleType.FM).binding.btnConfirm.performClick()
        assertNull(posted()!!.communityIds)
    }
}
