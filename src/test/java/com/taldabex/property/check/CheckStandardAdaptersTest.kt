package com.taldabex.property.check

import android.view.View
import com.taldabex.commonlib.adapter.CommonImageAdapter
import com.taldabex.commonlib.bean.CheckOrder
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.RefOrderDto
import com.taldabex.commonlib.bean.Standard
import com.taldabex.commonlib.bean.SubsidiaryRule
import com.taldabex.commonlib.bean.WorkOrderReview
import com.taldabex.commonlib.databinding.CommonItemStepInfoBinding
import com.taldabex.commonlib.order.api.WorkOrderCustomField
import com.taldabex.property.check.CheckTesting.lastReport
import com.taldabex.property.check.CheckTesting.relayout
import com.taldabex.property.check.CheckTesting.row
import com.taldabex.property.check.CheckTesting.show
import com.taldabex.property.check.adapter.CheckStandardDoneItemAdapter
import com.taldabex.property.check.adapter.CheckStandardUndoneItemAdapter
import com.taldabex.property.check.adapter.CheckStepInfoAdapter
import com.taldabex.property.check.databinding.CheckItemStandardDetailBinding
import com.taldabex.property.check.databinding.CheckItemStandardUndoneBinding
import com.taldabex.property.launch.LaunchTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J17: the check standard rows (undone, done) and the review timeline, bound in a RecyclerView. */
@RunWith(RobolectricTestRunner::class)
class CheckStandardAdaptersTest {
    private val order = CommonOrderDetailData(id = "O1", module = "S004")
    private val checkOrder = CheckOrder(
        id = "CK1", refOrderCode = "PO1001", communityId = "C01", communityName = "阳光花园",
        crmInformSpaceId = "SP1", crmInformAddress = "1栋大堂", crmInformSpaceCode = "A-1",
        crmEquipmentId = "EQ1", crmEquipmentName = "水泵", crmEquipmentClsId = "CL1", crmEquipmentClsName = "给排水",
        crmOrderTypeId = "T1", crmOrderTypeName = "维修", crmOrderDetailTypeId = "T11", crmOrderDetailTypeName = "管道"
    )

    @Before
    fun setUp() = LaunchTesting.reset()

    private fun std(id: String, result: Int = 0, rule: SubsidiaryRule? = null) =
        Standard(id = id, orderId = "O1", checkOrderItemId = "I1", standardName = "标准$id", resultState = result, subsidiaryRule = rule)

    @Test
    fun undoneRowJudgesCountsAndReportsFromTheCheckOrder() {
        val item = std("S1", rule = SubsidiaryRule(openRemarks = "1", remarksState = "1", openPic = "1", picState = "2", picMode = "1", picNum = 3))
        val adapter = CheckStandardUndoneItemAdapter(mutableListOf(item)).apply {
            checkOrder = this@CheckStandardAdaptersTest.checkOrder; setAdapterOrderData(order); memoData = "通道堵塞"; forceInOffline = true
        }
        val list = show(adapter)
        val b = row<CheckItemStandardUndoneBinding>(list, 0)
        assertEquals(View.VISIBLE, b.tvProblemCreate.visibility)

        b.rbQualified.performClick()
        assertEquals(1, item.resultState)
        assertEquals(View.VISIBLE, b.llRemarkLayout.visibility)
        assertEquals("*备注", b.tvRemarkTip.text.toString())
        assertEquals("照片", b.tvPhotoTip.text.toString())
        assertTrue(item.remarkRequired && !item.photoRequired)
        assertTrue(b.rvPhotoList.adapter is CommonImageAdapter)
        b.etRemark.setText("abc")
        assertEquals("abc" to "3/20", item.remark to b.tvInputCount.text.toString())

        b.rbUnqualified.performClick()
        assertEquals(2, item.resultState)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(b.llRemarkLayout, b.llPhotoLayout, b.clProblemRemark).map { it.visibility })
        b.etProblemRemark.setText("管道漏水")
        assertEquals("4/140", b.tvInputProblemCount.text.toString())

        b.tvProblemCreate.performClick()
        val bean = item.crmReportBean!!
        assertEquals(bean, lastReport())
        assertEquals(listOf("S004", "C01", "阳光花园", "O1", "I1", "S1"),
            listOf(bean.type, bean.communityId, bean.communityName, bean.orderType, bean.detailType, bean.crmStandardItemId))
        assertEquals(listOf("SP1", "1栋大堂", "A-1"), bean.crmReportLocationBean!!.run { listOf(mappingCode, formattedAddress, customSpaceCode) })
        assertEquals(1, bean.crmReportLocationBean!!.isLookLocation)
        assertTrue(bean.crmEquipmentBean!!.cannotChange && bean.autoRequestForm && bean.forceInOffline)
        assertEquals(listOf("T1", "维修", "T11", "管道"), listOf(bean.orderTypeId, bean.orderTypeName, bean.orderDetailTypeId, bean.orderDetailTypeName))
        assertEquals("【此工单为抽查不合格报事，被抽查工单号为PO1001】通道堵塞", bean.memo)

        adapter.notifyItemChanged(0)
        relayout(list)
        val again = row<CheckItemStandardUndoneBinding>(list, 0)
        assertEquals(View.GONE to View.VISIBLE, again.tvProblemCreate.visibility to again.clProblemLayout.visibility)
        assertEquals(bean.memo, again.tvProblemDesc.text.toString())
        assertEquals("管道漏水", item.remark)
    }

    @Test
    fun reportWithoutBoundSpaceOrEquipmentAndNoneWithoutCheckOrder() {
        val item = std("S2")
        val adapter = CheckStandardUndoneItemAdapter(mutableListOf(item)).apply { setAdapterOrderData(order) }
        val b = row<CheckItemStandardUndoneBinding>(show(adapter), 0)
        b.tvProblemCreate.performClick()
        assertNull(item.crmReportBean)
        adapter.checkOrder = CheckOrder(refOrderCode = "PO9")
        b.clProblemLayout.performClick()
        val bean = item.crmReportBean!!
        assertNull(bean.crmReportLocationBean ?: bean.crmEquipmentBean)
        assertEquals("【此工单为抽查不合格报事，被抽查工单号为PO9】", bean.memo)
    }

    @Test
    fun doneRowsShowPerResult() {
        val ok = std("S1", 1, SubsidiaryRule(remarksState = "1", picState = "2")).apply { remark = "良好"; attachUrlList = arrayListOf("/x/a.jpg") }
        val bad = std("S2", 2).apply { remark = "堵塞"; refOrderDtoList = arrayListOf(RefOrderDto("R1", "CRM001")) }
        val adapter = CheckStandardDoneItemAdapter(mutableListOf(ok, bad), order).apply { checkOrder = this@CheckStandardAdaptersTest.checkOrder }
        val list = show(adapter)
        val b0 = row<CheckItemStandardDetailBinding>(list, 0)
        assertEquals(com.taldabex.property.check.R.drawable.common_icon_qualified, shadowOf(b0.ivState.drawable).createdFromResId)
        assertEquals(View.GONE, b0.tvOrderDesc.visibility)
        assertEquals(View.VISIBLE to View.VISIBLE, b0.llRemarkLayout.visibility to b0.llPhotoLayout.visibility)
        assertEquals("*备注" to "照片", b0.tvRemarkTip.text.toString() to b0.tvPhotoTip.text.toString())
        assertEquals(1, b0.rvPhotoList.adapter!!.itemCount)

        val b1 = row<CheckItemStandardDetailBinding>(list, 1)
        assertEquals(com.taldabex.property.check.R.drawable.common_icon_unqualified, shadowOf(b1.ivState.drawable).createdFromResId)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(b1.llRemarkLayout, b1.llProblemRemark, b1.rvProblemList).map { it.visibility })
        b1.rvProblemList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val bean = lastReport()!!
        assertEquals(listOf("C01", "O1", "I1", "S2"), listOf(bean.communityId, bean.orderType, bean.detailType, bean.crmStandardItemId))
        assertEquals(7, bean.reportType)
    }

    @Test
    fun stepInfoTimeline() {
        val reviews = listOf(
            WorkOrderReview(creatorName = "张三", content = "第一行\\n第二行", workOrderCustomFieldBOS = listOf(WorkOrderCustomField(1, "结果", "通过"))),
            WorkOrderReview(content = "完成")
        )
        val list = show(CheckStepInfoAdapter(reviews))
        val res = RuntimeEnvironment.getApplication().resources
        val b0 = row<CommonItemStepInfoBinding>(list, 0)
        assertEquals("操作人：张三" to "第一行\n第二行", b0.tvOperationName.text.toString() to b0.tvContent.text.toString())
        assertEquals(View.INVISIBLE, b0.tvTopLine.visibility)
        assertEquals(res.getDimension(R.dimen.qd_common_default_19dp).toInt(), b0.tvDot.layoutParams.width)
        assertEquals(1, b0.rvCustomField.adapter!!.itemCount)
        val b1 = row<CommonItemStepInfoBinding>(list, 1)
        assertEquals("操作人：", b1.tvOperationName.text.toString())
        assertEquals(View.VISIBLE to View.GONE, b1.tvTopLine.visibility to b1.rvCustomField.visibility)
        assertEquals(res.getDimension(R.dimen.qd_common_default_7dp).toInt(), b1.tvDot.layoutParams.width)
    }
}
