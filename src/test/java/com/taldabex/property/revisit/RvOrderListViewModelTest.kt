/*
 * Drives RvOrderListViewModel from a page load to bound rows, then moves rows' limit times and
 * checks what timingRefresh shows. The test copies the loaded records into vm.data itself, shows
 * vm.mAdapter in a laid-out RecyclerView, and only then changes limitTime and calls timingRefresh.
 * AppTesting.reset runs before the test so the router, bus and preferences start fresh.
 */
package com.taldabex.property.revisit

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.taldabex.property.revisit.bean.RvVisitPageBean
import com.taldabex.property.revisit.request.ReqVisitPage
import com.taldabex.property.revisit.viewmodel.RvOrderListViewModel
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.await
import common.http.core.model.result.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The revisit order list's view model with its adapter in a list. */
@RunWith(RobolectricTestRunner::class)
class RvOrderListViewModelTest {
    @Before
    fun setUp() = AppTesting.reset()

    @Test
    fun pageIsPostedRowsOpenTheOrderAndTimingRefreshUpdatesVisibleRows() {
        val vm = RvOrderListViewModel()
        vm.loadData(ReqVisitPage(status = 1))
        // loadData answers through liveEvent; await runs the main looper until that event is
        // posted.
        await { vm.liveEvent.value != null }
        assertEquals(7, vm.liveEvent.value!!.type)
        val page = (vm.liveEvent.value!!.data as ApiResult.Success<*>).data() as RvVisitPageBean
        assertEquals(listOf("O1001", "O1002"), page.records.map { it.id })

        // Rows are bound only after the records are added to vm.data and the adapter is shown;
        // await then waits until both rows are laid out.
        vm.data.addAll(page.records)
        val rv = AppTesting.show(vm.mAdapter)
        await { rv.childCount == 2 }
        // Looks up a view by id inside the row at the given position.
        val view = { row: Int, id: Int -> rv.getChildAt(row).findViewById<View>(id) }
        // O1001 is past its limit time, O1002 is not
        assertEquals(View.VISIBLE, view(0, R.id.qd_ll).visibility)
        assertTrue((view(1, R.id.tv_no_time_out) as TextView).text.startsWith("剩余"))

        // 121 minutes in the past is 2 × 60 + 1, which gives the 2 and 1 in the expected text
        // below.
        vm.data[1].limitTime = System.currentTimeMillis() - 121 * 60_000L
        // The views are checked right after this call, with no looper run, so the refresh changes
        // the bound row views directly.
        vm.timingRefresh()
        assertEquals(View.VISIBLE, view(1, R.id.qd_ll).visibility)
        assertEquals(View.GONE, view(1, R.id.qd_ll_time_out).visibility)
        assertEquals("已超时2小时1分", (view(1, R.id.tv_time_out) as TextView).text.toString())

        // one row left: its state is refreshed too
        vm.data.removeAt(1)
        // The removed row's view only drops out after the adapter is notified and the list is laid
        // out again.
        vm.mAdapter.notifyDataSetChanged()
        AppTesting.relayout(rv)
        // This limit time is 61 minutes ahead, and the row is expected to show qd_ll_time_out.
        vm.data[0].limitTime = System.currentTimeMillis() + 61 * 60_000L
        vm.timingRefresh()
        assertEquals(View.VISIBLE, view(0, R.id.qd_ll_time_out).visibility)

        // the order detail is outside the app's routes: ARouter reports the lost path
        rv.getChildAt(0).performClick()
        // The click's navigation and its toast are posted to the main looper, so the looper is run
        // before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppTesting.toast()!!.contains("/revisit/RvOrderDetailActivity"))
    }
}
