/*
 * Inflates several data-binding layouts on a bare activity, sets one variable on each, and checks
 * what the views show and what clicks report back. bind inflates each layout detached and checks
 * that the layout accepts the variable id. It then runs the pending bindings at once, so the views
 * reflect the value before the first assertion. Later changes, whether to an observable field or
 * to the whole variable, need another executePendingBindings call before the views are read. Views
 * with no generated id are reached by their child index in a parent that has one.
 */
package com.taldabex.property.bindings

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.taldabex.commonlib.R
import com.taldabex.commonlib.bean.CheckOrder
import com.taldabex.commonlib.bean.CommonEmptyBean
import com.taldabex.commonlib.bean.Standard
import com.taldabex.commonlib.databinding.CommonActivityOfflineOrderListBinding
import com.taldabex.commonlib.order.viewmodel.OfflineOrderListViewModel
import com.taldabex.property.check.databinding.CheckItemOrderInfoBinding
import com.taldabex.property.check.databinding.CheckItemStandardDetailBinding
import com.taldabex.property.em.BR
import com.taldabex.property.em.databinding.EmActivityMainBinding
import com.taldabex.property.em.viewmodel.EmMainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bindings without a screen, inflated through the app's mapper. */
@RunWith(RobolectricTestRunner::class)
class DataBindingsTest {
    /**
     * A plain Activity taken through setup serves only as the context for LayoutInflater. JUnit
     * builds a new test class instance per test method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * setVariable returns false when the layout declares no variable with that id. The assertTrue
     * therefore catches a BR id that does not belong to the layout before any view is checked.
     */
    private fun <B : ViewDataBinding> bind(layout: Int, variable: Int, value: Any): B =
        DataBindingUtil.inflate<B>(LayoutInflater.from(activity), layout, null, false).also {
            assertTrue(it.setVariable(variable, value)); it.executePendingBindings()
        }

    /**
     * The cast throws ClassCastException if the child at the given index is not a TextView.
     */
    private fun text(v: View) = (v as TextView).text.toString()

    @Test
    fun emMainShowsTitleAndForwardsClicks() {
        val vm = EmMainViewModel().apply { titleText.set("工程管理") }
        val b = bind<EmActivityMainBinding>(R.layout.em_activity_main, BR.fmMainVM, vm)
        // The title has no id of its own and is taken as the second child of rlTitle.
        val title = b.rlTitle.getChildAt(1)
        assertEquals("工程管理", text(title))
        // Setting the observable field only schedules a rebind, so the explicit
        // executePendingBindings applies it before the text is read again.
        vm.titleText.set("工单列表"); b.executePendingBindings()
        assertEquals("工单列表", text(title))
        b.ivBack.performClick()
        assertEquals(2, vm.backEvent.value?.type)
        // The view-change click listener sits on ivViewChange's parent, not on the icon. That same
        // parent view is expected as the event's data.
        val viewChange = b.ivViewChange.parent as View
        viewChange.performClick()
        assertEquals(EmMainViewModel.VIEW_CHANGE, vm.liveEvent.value?.type)
        assertSame(viewChange, vm.liveEvent.value?.data)
    }

    @Test
    fun offlineOrderListShowsEmptyViewAndList() {
        val vm = OfflineOrderListViewModel()
        val b = bind<CommonActivityOfflineOrderListBinding>(R.layout.common_activity_offline_order_list, BR.orderList, vm)
        // The included empty layout hangs directly off the root. The list starts GONE while
        // resultLayoutVisible is still unset.
        assertSame(b.root, b.emptyLayout.root.parent)
        assertEquals(View.GONE, b.recyclerView.visibility)
        vm.observableEmptyBean.set(CommonEmptyBean(R.drawable.common_icon_no_search, "暂无离线工单"))
        // Both fields are set before one executePendingBindings, so a single pass applies the
        // empty bean and the visibility together.
        vm.resultLayoutVisible.set(true); b.executePendingBindings()
        assertEquals(View.VISIBLE, b.recyclerView.visibility)
        assertEquals("暂无离线工单", b.emptyLayout.tvEmpty.text.toString())
        // shadowOf on the drawable reports the resource id it was created from, which ties the
        // image to the bean's drawable.
        assertEquals(R.drawable.common_icon_no_search, shadowOf(b.emptyLayout.ivEmpty.drawable).createdFromResId)
    }

    @Test
    fun checkOrderInfoShowsOrder() {
        val b = bind<CheckItemOrderInfoBinding>(R.layout.check_item_order_info, BR.checkOrder,
            CheckOrder(refOrderCode = "JC-001", memo = "消防通道检查", checked = true))
        assertEquals("JC-001", text(b.llTitle.getChildAt(1)))
        assertEquals("消防通道检查", b.tvDesc.text.toString())
        assertEquals(View.VISIBLE, b.tvOrderCheck.visibility)
        // Replacing the whole variable with an order whose checked is left at its default hides
        // tvOrderCheck again, so the tag's visibility follows checked.
        b.checkOrder = CheckOrder(refOrderCode = "JC-002"); b.executePendingBindings()
        assertEquals("JC-002", text(b.llTitle.getChildAt(1)))
        assertEquals(View.GONE, b.tvOrderCheck.visibility)
    }

    @Test
    fun standardDetailShowsStandard() {
        val b = bind<CheckItemStandardDetailBinding>(R.layout.check_item_standard_detail, BR.standard,
            Standard(standardName = "地面清洁", memo = "无杂物", remark = "已清理"))
        assertEquals("地面清洁", b.tvOrderTitle.text.toString())
        assertEquals("无杂物", b.tvOrderDesc.text.toString())
        assertEquals("已清理", text(b.llRemarkLayout.getChildAt(1)))
        // The same remark is expected in both llRemarkLayout and llProblemRemark, so both second
        // children bind to remark.
        assertEquals("已清理", text(b.llProblemRemark.getChildAt(1)))
    }
}
