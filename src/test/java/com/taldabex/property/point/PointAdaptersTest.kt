/*
 * Binds PointUnfoldPlanOrderItemAdapter and PointUndoneOrderStandardAdapter in a RecyclerView
 * through AppTesting helpers, then checks what each row shows and what its clicks do. Plan-order
 * rows are checked per state for their label and visible buttons, and for which clicks reach the
 * callback and which open the order detail route. They are also checked for the checked toggle
 * after a relayout. Standard rows are checked for how a stored result, the subsidiary rule and a
 * new judgement change the remark, photo and problem sections. They are also checked for the
 * problem report built when the user judges a standard unqualified.
 */
package com.taldabex.property.point

import android.view.View.GONE
import android.view.View.VISIBLE
import com.taldabex.base.livebus.LiveBus
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.SpaceOrderItem
import com.taldabex.commonlib.bean.SpaceOrderItemStandard
import com.taldabex.commonlib.bean.SubsidiaryRule
import com.taldabex.property.point.adapter.PointUndoneOrderStandardAdapter
import com.taldabex.property.point.adapter.PointUnfoldPlanOrderItemAdapter
import com.taldabex.property.point.databinding.PointItemStandardUndoBinding
import com.taldabex.property.point.databinding.PointItemUnfoldOrderBinding
import com.taldabex.property.testing.AppTesting
import com.taldabex.property.testing.AppTesting.lastReport
import com.taldabex.property.testing.AppTesting.relayout
import com.taldabex.property.testing.AppTesting.row
import com.taldabex.property.testing.AppTesting.show
import com.taldabex.property.testing.AppTesting.vis
import com.taldabex.property.testing.LostRoutes
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The point plan-order rows and the point standard rows, bound in a RecyclerView. */
@RunWith(RobolectricTestRunner::class)
class PointAdaptersTest {
    /**
     * Each click that reaches the adapter's callback is recorded as the button text followed by
     * the order id.
     */
    private val clicks = mutableListOf<String>()
    /**
     * Orders in states 1, 2 and 3 give one row each, labelled 待接单, 待完成 and 已完成 under showType 0;
     * only P2 has a planStartTime.
     */
    private val orders = arrayListOf(CommonOrderDetailData(id = "P1", state = "1"),
        CommonOrderDetailData(id = "P2", state = "2", planStartTime = "0"), CommonOrderDetailData(id = "P3", state = "3"))

    @Before
    fun setUp() = AppTesting.reset()

    /**
     * The pair returned holds the three row bindings and the list they are bound in, the list
     * being needed for relayout.
     */
    private fun orderRows(showType: Int) = show(PointUnfoldPlanOrderItemAdapter(orders, showType, "0") { text, o, _ -> clicks += text + o.id })
        .let { list -> (0..2).map { row<PointItemUnfoldOrderBinding>(list, it) } to list }

    /**
     * Builds a row signature: the state text, then ",text" for each visible bottom button.
     * "待完成,去处理,取消接单" therefore means two buttons are shown.
     */
    private fun shown(b: PointItemUnfoldOrderBinding) = b.itemUnfoldState.text.toString() + b.rlBottomBtn.run { listOf(btn1, btn2, btn3) }
        .joinToString("") { if (it.visibility == VISIBLE) ",${it.text}" else "" }

    /**
     * Reads the last navigation recorded in LostRoutes.lost as its path, orderId and started flag.
     */
    private fun detail() = LostRoutes.lost.last().run { "$path ${extras.getString("orderId")} ${extras.getBoolean("started")}" }

    @Test
    fun planOrderButtonsPerStateClicksAndCheckedToggle() {
        val (rows, list) = orderRows(0)
        assertEquals(listOf("待接单,抢单", "待完成,去处理,取消接单", "已完成"), rows.map(::shown))
        rows[0].rlBottomBtn.btn1.performClick()
        rows[1].rlBottomBtn.btn2.performClick()
        assertEquals(listOf("抢单P1", "取消接单P2"), clicks)
        // 去处理 on P2 opens the detail with started true, while a click on P1's row body opens it
        // with started false.
        rows[1].rlBottomBtn.btn1.performClick()
        assertEquals("/crm/CrmOrderDetailActivity P2 true", detail())
        rows[0].root.performClick()
        assertEquals("/crm/CrmOrderDetailActivity P1 false", detail())

        // Clicking the info area posts true on key_livebus_order_checked, and after relayout the
        // row at position 0 shows its checkbox checked.
        rows[0].itemUnfoldInfoRl.performClick()
        assertEquals(true, LiveBus.getInstance().with("key_livebus_order_checked", Boolean::class.java).value)
        relayout(list)
        assertEquals(true, row<PointItemUnfoldOrderBinding>(list, 0).itemUnfoldCb.isChecked)

        // With showType 1, even the done order P3 is shown as 待接单 with only 抢单, and that button
        // reports through the same callback.
        val (grab, _) = orderRows(1)
        assertEquals("待接单,抢单", shown(grab[2]))
        grab[2].rlBottomBtn.btn1.performClick()
        assertEquals("抢单P3", clicks.last())
    }

    @Test
    fun standardRowsJudgeCustomFieldsAndProblemReport() {
        // The rule turns on remarks and photos and marks both required, which shows as the *
        // prefix on both tips.
        val rule = SubsidiaryRule(openRemarks = "1", remarksState = "1", openPic = "1", picState = "1", picNum = 3)
        val done = SpaceOrderItemStandard(id = "ST1", resultState = 1, remark = "干净", subsidiaryRule = rule, standardUrlList = arrayListOf("/a.jpg"))
        // ST2 carries the order and space item ids that reappear in the problem report built for
        // it.
        val bad = SpaceOrderItemStandard(id = "ST2", orderId = "P1", spaceOrderItemId = "SP", resultState = 2)
        val fresh = SpaceOrderItemStandard(id = "ST3", subsidiaryRule = SubsidiaryRule(openRemarks = "0"))
        val adapter = PointUndoneOrderStandardAdapter(arrayListOf(done, bad, fresh), true,
            CommonOrderDetailData(id = "P1", communityId = "C01"), SpaceOrderItem("SP", "S-1", "大堂"))
        val list = show(adapter)
        val (b0, b1, b2) = (0..2).map { row<PointItemStandardUndoBinding>(list, it) }

        // resultState 1 binds as qualified, 2 as unqualified, and no state leaves the group
        // unchecked (-1).
        assertEquals(R.id.rb_qualified, b0.rgJudge.checkedRadioButtonId)
        assertEquals(listOf(VISIBLE, VISIBLE, VISIBLE), vis(b0.llRemarkLayout, b0.llPhotoLayout, b0.undoneSpaceStandardImgList))
        assertEquals("*备注 *照片 干净 true", "${b0.tvRemarkTip.text} ${b0.tvPhotoTip.text} ${b0.etRemark.text} ${done.photoRequired}")

        // a stored unqualified result is shown; the report waits for the user's choice
        assertEquals(R.id.rb_unqualified, b1.rgJudge.checkedRadioButtonId)
        // Binding a stored unqualified result neither toasts nor builds a report, and the problem
        // section stays hidden.
        assertEquals(listOf(false, null, GONE), listOf(ShadowToast.showedToast("不合格，请创建问题工单"), bad.crmReportBean, b1.clProblemLayout.visibility))
        b1.rbQualified.performClick()
        // Only the user's switch to unqualified builds crmReportBean, with type S001, community
        // C01, the order, space item and standard ids, and the space.
        b1.rbUnqualified.performClick()
        assertEquals(true, ShadowToast.showedToast("不合格，请创建问题工单"))
        assertEquals(bad.crmReportBean, lastReport())
        assertEquals("S001 C01 P1 SP ST2 S-1 大堂", bad.crmReportBean!!.run {
            "$type $communityId $orderType $detailType $crmStandardItemId ${crmReportLocationBean?.spaceId} ${crmReportLocationBean?.spaceName}" })
        // The row is rebound so the problem section shows, with its create button hidden now that
        // a report exists.
        adapter.notifyItemChanged(1)
        relayout(list)
        row<PointItemStandardUndoBinding>(list, 1).run { assertEquals(listOf(VISIBLE, GONE), vis(clProblemLayout, tvProblemCreate)) }

        assertEquals(-1, b2.rgJudge.checkedRadioButtonId)
        assertEquals(listOf(GONE, GONE, GONE), vis(b2.llRemarkLayout, b2.llPhotoLayout, b2.clProblemLayout))
        // Judging ST3 writes 1 into resultState, and typed remarks are copied into remark with a
        // count out of 20. With openRemarks 0, the tip carries no *.
        b2.rbQualified.performClick()
        b2.etRemark.setText("ab")
        assertEquals("1 ab 2/20 备注", "${fresh.resultState} ${fresh.remark} ${b2.tvInputCount.text} ${b2.tvRemarkTip.text}")
    }
}
