package com.taldabex.property.point

import android.view.View
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.adapter.CommonImageAdapter
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.SpaceOrderItem
import com.taldabex.commonlib.bean.SpaceOrderItemStandard
import com.taldabex.commonlib.bean.SubsidiaryRule
import com.taldabex.commonlib.order.FilterTesting
import com.taldabex.property.check.CheckTesting.lastReport
import com.taldabex.property.check.CheckTesting.relayout
import com.taldabex.property.check.CheckTesting.row
import com.taldabex.property.check.CheckTesting.show
import com.taldabex.property.launch.LaunchTesting
import com.taldabex.property.launch.LostRoutes
import com.taldabex.property.point.adapter.PointUndoneOrderStandardAdapter
import com.taldabex.property.point.adapter.PointUnfoldPlanOrderItemAdapter
import com.taldabex.property.point.databinding.PointItemStandardUndoBinding
import com.taldabex.property.point.databinding.PointItemUnfoldOrderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J18: the point plan-order rows and the point standard rows, bound in a RecyclerView. */
@RunWith(RobolectricTestRunner::class)
class PointAdaptersTest {
    private val clicks = mutableListOf<Pair<String, String>>()

    @Before
    fun setUp() {
        LaunchTesting.reset()
        FilterTesting.reset()
    }

    private fun orders() = arrayListOf(
        CommonOrderDetailData(id = "P1", state = "1", communityName = "阳光花园"),
        CommonOrderDetailData(id = "P2", state = "2", planStartTime = "0"),
        CommonOrderDetailData(id = "P3", state = "3")
    )

    private fun buttons(b: PointItemUnfoldOrderBinding) = listOf(b.rlBottomBtn.btn1, b.rlBottomBtn.btn2, b.rlBottomBtn.btn3)
        .map { if (it.visibility == View.VISIBLE) it.text.toString() else "-" }

    private fun openedDetail() = LostRoutes.lost.last().run { path to extras.getBoolean("started") }

    @Test
    fun planOrderButtonsPerStateClicksAndCheckedToggle() {
        val data = orders()
        val list = show(PointUnfoldPlanOrderItemAdapter(data, 0, "0") { text, order, _ -> clicks += text to order.id })
        val (b0, b1, b2) = (0..2).map { row<PointItemUnfoldOrderBinding>(list, it) }
        assertEquals(listOf("待接单", "待完成", "已完成"), listOf(b0, b1, b2).map { it.itemUnfoldState.text.toString() })
        assertEquals(listOf("抢单", "-", "-"), buttons(b0))
        assertEquals(listOf("去处理", "取消接单", "-"), buttons(b1))
        assertEquals(listOf("-", "-", "-"), buttons(b2))
        b0.rlBottomBtn.btn1.performClick()
        b1.rlBottomBtn.btn2.performClick()
        assertEquals(listOf("抢单" to "P1", "取消接单" to "P2"), clicks)
        b1.rlBottomBtn.btn1.performClick()
        assertEquals("/crm/CrmOrderDetailActivity" to true, openedDetail())
        b0.root.performClick()
        assertEquals("/crm/CrmOrderDetailActivity" to false, openedDetail())
        b1.root.performClick()
        assertEquals("P2" to true, LostRoutes.lost.last().run { extras.getString("orderId") to extras.getBoolean("started") })

        b0.itemUnfoldInfoRl.performClick()
        assertTrue(data[0].checked)
        assertEquals(true, LiveBus.getInstance().with("key_livebus_order_checked", Boolean::class.java).value)
        relayout(list)
        assertTrue(row<PointItemUnfoldOrderBinding>(list, 0).itemUnfoldCb.isChecked)
    }

    @Test
    fun grabListShowsOnlyTheGrabButton() {
        val list = show(PointUnfoldPlanOrderItemAdapter(orders(), 1, "0") { text, order, _ -> clicks += text to order.id })
        val b2 = row<PointItemUnfoldOrderBinding>(list, 2)
        assertEquals("待接单", b2.itemUnfoldState.text.toString())
        assertEquals(listOf("抢单", "-", "-"), buttons(b2))
        b2.rlBottomBtn.btn1.performClick()
        assertEquals(listOf("抢单" to "P3"), clicks)
    }

    @Test
    fun standardRowsJudgeCustomFieldsAndProblemReport() {
        val rule = SubsidiaryRule(openRemarks = "1", remarksState = "1", openPic = "1", picState = "1", picMode = "1", picNum = 3)
        val done = SpaceOrderItemStandard(id = "ST1", orderId = "P1", standardName = "地面清洁", resultState = 1, remark = "干净",
            subsidiaryRule = rule, standardUrlList = arrayListOf("/x/a.jpg"))
        val bad = SpaceOrderItemStandard(id = "ST2", orderId = "P1", spaceOrderItemId = "SP", resultState = 2)
        val fresh = SpaceOrderItemStandard(id = "ST3", subsidiaryRule = SubsidiaryRule(openRemarks = "0", openPic = "0"))
        val order = CommonOrderDetailData(id = "P1", communityId = "C01", communityName = "阳光花园")
        val adapter = PointUndoneOrderStandardAdapter(arrayListOf(done, bad, fresh), true, order, SpaceOrderItem("SP", "S-1", "1号楼大堂"))
        adapter.forceInOffline = true
        val list = show(adapter)
        val (b0, b1, b2) = (0..2).map { row<PointItemStandardUndoBinding>(list, it) }

        assertEquals(R.id.rb_qualified, b0.rgJudge.checkedRadioButtonId)
        assertEquals(View.VISIBLE to View.VISIBLE, b0.llRemarkLayout.visibility to b0.llPhotoLayout.visibility)
        assertEquals("*备注" to "*照片", b0.tvRemarkTip.text.toString() to b0.tvPhotoTip.text.toString())
        assertTrue(done.remarkRequired && done.photoRequired && b0.rvPhotoList.adapter is CommonImageAdapter)
        assertEquals(1, b0.undoneSpaceStandardImgList.adapter!!.itemCount)
        assertEquals("干净", b0.etRemark.text.toString())
        assertTrue(b0.rbQualified.isEnabled)

        assertEquals(R.id.rb_unqualified, b1.rgJudge.checkedRadioButtonId)
        assertEquals("不合格，请创建问题工单", ShadowToast.getTextOfLatestToast())
        val bean = bad.crmReportBean!!
        assertEquals(bean, lastReport())
        assertEquals(listOf("S001", "C01", "P1", "SP", "ST2", "S-1", "1号楼大堂"), listOf(bean.type, bean.communityId, bean.orderType,
            bean.detailType, bean.crmStandardItemId, bean.crmReportLocationBean!!.spaceId, bean.crmReportLocationBean!!.spaceName))
        assertTrue(bean.forceInOffline)
        assertEquals(View.VISIBLE to View.GONE, b1.clProblemLayout.visibility to b1.tvProblemCreate.visibility)

        assertEquals(-1, b2.rgJudge.checkedRadioButtonId)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(b2.llRemarkLayout, b2.llPhotoLayout, b2.clProblemLayout).map { it.visibility })
        b2.rbQualified.performClick()
        assertEquals(1, fresh.resultState)
        assertEquals("备注" to false, b2.tvRemarkTip.text.toString() to fresh.remarkRequired)
        b2.etRemark.setText("ab")
        assertEquals("ab" to "2/20", fresh.remark to b2.tvInputCount.text.toString())
    }
}
