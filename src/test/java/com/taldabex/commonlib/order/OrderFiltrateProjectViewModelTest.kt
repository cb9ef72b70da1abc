/*
 * Exercises the project picker's view model without its activity. load sets the module, the menu
 * and an optional preselected id, attaches two empty adapters for the full list and for search
 * hits, then waits until communities arrive or the empty flag turns 1. confirm runs the onBtnClick
 * command. After it, the pick is posted on a LiveBus key that depends on the module and on whether
 * an id was preselected, and backEvent is set.
 */
package com.taldabex.commonlib.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.shared.common.order.helper.FilterCacheManager.FiltrateHelper
import app.shared.common.order.model.ModuleType
import com.taldabex.base.bindCommand.BindingCommand
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.order.adapter.OrderFiltrateProjectAdapter
import com.taldabex.commonlib.order.bean.OrderCommunityBean
import com.taldabex.commonlib.order.viewmodel.OrderFiltrateProjectViewModel
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.relayout
import com.taldabex.property.testing.AppTesting.show
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The project picker's view model over the stand-in's communities of menu M100. */
@RunWith(RobolectricTestRunner::class)
class OrderFiltrateProjectViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppTesting.reset()

    /**
     * Lays the list out first so that a view holder exists at the position before its row is
     * clicked.
     */
    private fun RecyclerView.tap(position: Int) {
        relayout(this)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun load(module: ModuleType, menu: String = "M100", selected: String? = null) = OrderFiltrateProjectViewModel().apply {
        moduleType = module
        menuId = menu
        selectedCommunityId = selected
        init()
        adapter = OrderFiltrateProjectAdapter(ArrayList())
        secondAdapter = OrderFiltrateProjectAdapter(ArrayList())
        initItemClickListeners()
        loadCommunities()
        // Either outcome ends the wait, so a menu with no projects, such as M404, still returns.
        AppTesting.await { sourceList.isNotEmpty() || emptyLiveData.value == 1 }
    }

    @Suppress("UNCHECKED_CAST")
    private fun OrderFiltrateProjectViewModel.confirm() = (onBtnClick as BindingCommand<View>).execute(View(app))

    @Test
    fun loadsInPinyinOrderRestoresSearchesTogglesAndPostsTheIds() {
        // c4, saved for CRM beforehand, comes back checked on load. The list is ordered c1, c4,
        // c3, c2.
        FiltrateHelper.saveSelectedProjects(listOf("c4"), ModuleType.CRM)
        val vm = load(ModuleType.CRM)
        assertEquals(listOf("c1", "c4", "c3", "c2"), vm.sourceList.map { it.communityId })
        assertEquals(listOf(false, true, false, false), vm.sourceList.map { it.check })
        vm.searchKey = "阳光"
        vm.doSearchData()
        assertEquals(listOf("阳光花园", "阳光名邸"), vm.filter.map { it.name })
        // The first search hit is c3, and tapping it checks c3 in the source list too. Confirm
        // then posts c4 and c3 and saves them for CRM.
        show(vm.secondAdapter!!).tap(0)
        vm.showSourceData()
        vm.confirm()
        assertEquals(arrayListOf("c4", "c3"), LiveBus.getInstance().with("key_live_bus_filtrate_project", ArrayList::class.java).value)
        assertEquals(arrayListOf("c4", "c3"), FiltrateHelper.getSelectedProjects(ModuleType.CRM))
        assertTrue(vm.backEvent.value != null)
    }

    @Test
    fun meterKeepsOneCheckAndPostsThatProject() {
        val vm = load(ModuleType.METER)
        val rows = show(vm.adapter!!)
        // METER keeps a single check, so tapping row 2 after row 0 unchecks row 0.
        rows.tap(0)
        rows.tap(2)
        assertEquals(listOf(false, false, true, false), vm.sourceList.map { it.check })
        vm.confirm()
        assertEquals("c3", LiveBus.getInstance().with("key_live_bus_filtrate_meter_project", OrderCommunityBean::class.java).value!!.communityId)

        // a menu with no projects: confirming sends none and closes
        val none = load(ModuleType.METER, menu = "M404")
        none.confirm()
        assertTrue(none.backEvent.value != null)
    }

    @Test
    fun oneProjectPickedInTheSearchReplacesTheEarlierPick() {
        // With a preselected id, confirm posts a single OrderCommunityBean on the maintenance
        // project key, even for CRM. The search tap on c3 replaces c1.
        val vm = load(ModuleType.CRM, selected = "c1")
        vm.searchKey = "阳光"
        vm.doSearchData()
        show(vm.secondAdapter!!).tap(0)
        assertEquals(listOf(false, false, true, false), vm.sourceList.map { it.check })
        vm.confirm()
        assertEquals("c3", LiveBus.getInstance().with("key_live_bus_filtrate_maintenance_project", OrderCommunityBean::class.java).value!!.communityId)
    }
}
