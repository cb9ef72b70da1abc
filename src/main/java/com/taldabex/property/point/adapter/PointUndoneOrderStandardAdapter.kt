/*
 * Binds each work-standard row of an order: it shows reference images, restores the stored
 * pass/fail choice, remark and problem report, and writes user edits back into the
 * SpaceOrderItemStandard. Choosing "qualified" applies the item's subsidiaryRule to show remark
 * and photo inputs and mark them required. Choosing "unqualified" hides those inputs and, only the
 * first time for an item, builds a CrmReportBean from the order, the space and the item, starts a
 * report and keeps the bean on the item. The forceInOffline flag, offlineOrderBean and
 * spaceOrderItem are read at tap time to fill that bean.
 */
package com.taldabex.property.point.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils.getString
import com.taldabex.commonlib.adapter.BaseDataBindingAdapter
import com.taldabex.commonlib.adapter.CommonImageAdapter
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.SpaceOrderItem
import com.taldabex.commonlib.bean.SpaceOrderItemStandard
import com.taldabex.commonlib.order.adapter.OrderImageShowAdapter
import com.taldabex.commonlib.order.adapter.OrderImageSpacingItemDecoration
import com.taldabex.commonlib.order.bean.CrmReportBean
import com.taldabex.commonlib.order.bean.CrmReportLocationBean
import com.taldabex.property.point.R
import com.taldabex.property.point.databinding.PointItemStandardUndoBinding
import lib.common.core.router.nav.CrmReportHelper
import common.base.ui.util.TextWatcherFactory
import lib.common.core.util.ToastUtil

/**
 * description ：作业标准Adapter
 */
class PointUndoneOrderStandardAdapter(
    mList: ArrayList<SpaceOrderItemStandard>,
    var editable: Boolean,
    private var offlineOrderBean: CommonOrderDetailData?,
    private var spaceOrderItem: SpaceOrderItem?
) :
    BaseDataBindingAdapter<SpaceOrderItemStandard, PointItemStandardUndoBinding>(mList) {

    /**
     * 控制设置离线模式
     */
    var forceInOffline = false

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.point_item_standard_undo
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // Holders are marked non-recyclable, so each created holder keeps the views, adapters and
        // listeners set on it instead of being reused for another item.
        viewHolder.setIsRecyclable(false)
        return viewHolder
    }

    override fun onBindItem(
        binding: PointItemStandardUndoBinding?, item: SpaceOrderItemStandard,
        holder: RecyclerView.ViewHolder
    ) {
        // With a null binding the whole bind is skipped and the row keeps its layout defaults.
        binding?.also { b ->
            b.standard = item
            b.editable = editable

            val imagesBeans = item.standardUrlList
            // The image grid is shown only for a non-empty standardUrlList; otherwise its
            // visibility is left as the layout defines it.
            if (!imagesBeans.isNullOrEmpty()) {
                b.undoneSpaceStandardImgList.visibility = View.VISIBLE

                b.undoneSpaceStandardImgList.adapter = OrderImageShowAdapter(imagesBeans)
                b.undoneSpaceStandardImgList.layoutManager = GridLayoutManager(b.root.context, 3)
                b.undoneSpaceStandardImgList.addItemDecoration(OrderImageSpacingItemDecoration(3))
            }

            // 1：合格，2：不合格
            when(item.resultState){
                1 -> {
                    b.rgJudge.check(R.id.rb_qualified)
                    // A stored pass re-applies the subsidiaryRule so remark and photo sections
                    // match the rule again after a rebind.
                    setCustomFieldLayout(b, item, holder)
                    b.clProblemLayout.visibility = View.GONE
                }
                2 -> {
                    // Binding only shows the stored choice: the toast and the report follow a tap.
                    b.rgJudge.check(R.id.rb_unqualified)
                    b.llRemarkLayout.visibility = View.GONE
                    b.llPhotoLayout.visibility = View.GONE
                    // The problem section appears only when a report was already created for this
                    // item, e.g. after an earlier unqualified tap.
                    b.clProblemLayout.visibility = if (item.crmReportBean == null) View.GONE else View.VISIBLE
                }
                else -> {
                    // Any other value, including an unset state, clears the selection and hides
                    // all three optional sections.
                    b.rgJudge.clearCheck()
                    b.llRemarkLayout.visibility = View.GONE
                    b.llPhotoLayout.visibility = View.GONE
                    b.clProblemLayout.visibility = View.GONE
                }
            }

            // The stored remark is restored before this bind attaches its watcher, so this setText
            // is not reported through it.
            b.etRemark.setText(item.remark)

            // Each edit is copied into item.remark and the counter shows the current length, e.g.
            // typing "abc" shows "3/20".
            b.etRemark.addTextChangedListener(TextWatcherFactory.createTextWatcher { text ->
                item.remark = text.toString()
                b.tvInputCount.text = String.format("%d/20", text.length)
            })

            val crmReportBean = item.crmReportBean
            // An existing report shows its memo and hides the create prompt.
            if (crmReportBean != null) {
                b.tvProblemDesc.text = crmReportBean.memo
                b.tvProblemCreate.visibility = View.GONE
            }

            // item.crmReportBean is read at tap time, so a report created later by
            // showUnqualifiedView is the one passed.
            b.clProblemLayout.setOnClickListener { view ->
                CrmReportHelper.report(item.crmReportBean)
            }
            //监听合格不合格按钮，是否自定义字段显示隐藏以及反馈问题布局显示隐藏
            b.rgJudge.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
                if(checkedId == R.id.rb_qualified){
                    // Tapping pass stores state 1 and recomputes the required flags through
                    // setCustomFieldLayout.
                    item.resultState = 1
                    setCustomFieldLayout(b, item, holder)
                    b.clProblemLayout.visibility = View.GONE
                }else if(checkedId == R.id.rb_unqualified){
                    // Tapping fail stores state 2; showUnqualifiedView then decides whether a new
                    // report is needed.
                    item.resultState = 2
                    showUnqualifiedView(b, item, holder)
                }
            }
        }
    }

    /**
     * 设置自定义字段布局显隐
     */
    private fun setCustomFieldLayout(binding: PointItemStandardUndoBinding, item: SpaceOrderItemStandard, holder: RecyclerView.ViewHolder){
        // With no subsidiaryRule nothing here runs, so section visibility and the required flags
        // stay as they were.
        item.subsidiaryRule?.also { subsidiaryRule ->
            //处理备注布局显隐，`0`：不显示，`1`：显示
            if (subsidiaryRule.openRemarks == "1") {
                binding.llRemarkLayout.visibility = View.VISIBLE
            } else {
                binding.llRemarkLayout.visibility = View.GONE
            }
            //处理备注是否必填
            item.remarkRequired =
                subsidiaryRule.openRemarks == "1" && subsidiaryRule.remarksState == "1"
            //处理照片是否必填
            item.photoRequired = subsidiaryRule.openPic == "1" && subsidiaryRule.picState == "1"
            //设置是否必填的展示类型
            if (item.remarkRequired) {
                // The flags above require a remark only when openRemarks and remarksState are both
                // "1"; for example, openRemarks "1" with remarksState "0" shows the remark box but
                // leaves it optional. Required labels are passed through markRequired.
                binding.tvRemarkTip.text =
                    TextWatcherFactory.markRequired(getString(R.string.common_remark))
            } else {
                binding.tvRemarkTip.text = getString(R.string.common_remark)
            }
            if (item.photoRequired) {
                binding.tvPhotoTip.text =
                    TextWatcherFactory.markRequired(getString(R.string.common_photo))
            } else {
                binding.tvPhotoTip.text = getString(R.string.common_photo)
            }
            if (subsidiaryRule.openPic == "1") {
                // The photo section is shown only when openPic is "1"; picMode and picNum from the
                // same rule are handed to the image adapter.
                binding.llPhotoLayout.visibility = View.VISIBLE
                //处理图片列表
                binding.rvPhotoList.layoutManager =
                    GridLayoutManager(holder.itemView.context, 3)
                //编辑状态，显示添加按钮；反之隐藏
                if (item.localMediaList.isNullOrEmpty()) {
                    // A null or empty list is replaced with a new list stored on the item, so the
                    // item and the image adapter hold the same list object.
                    item.localMediaList = ArrayList()
                }
                binding.rvPhotoList.adapter = CommonImageAdapter(
                    item.localMediaList!!,
                    editable,
                    subsidiaryRule.picMode,
                    subsidiaryRule.picNum,
                    true
                )
            } else {
                binding.llPhotoLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 不合格布局显示
     */
    private fun showUnqualifiedView(binding: PointItemStandardUndoBinding, item: SpaceOrderItemStandard, holder: RecyclerView.ViewHolder){
        // The toast is shown on every unqualified tap, whether or not a report already exists.
        binding.llRemarkLayout.visibility = View.GONE
        binding.llPhotoLayout.visibility = View.GONE
        ToastUtil.show(binding.root.context.getString(R.string.common_unqualified_to_create_problem_order))
        //不合格，创建问题工单
        if (item.crmReportBean == null) {
            binding.clProblemLayout.visibility = View.GONE
            val spaceId = spaceOrderItem?.spaceId
            // spaceLevel takes the same spaceName value that is also passed as spaceName.
            val spaceLevel = spaceOrderItem?.spaceName

            // 区域信息，如果是项目级别spaceId=项目Id，空间级别spaceId=空间Id
            val selectLocation = CrmReportLocationBean(
                spaceType = 1,
                spaceId = spaceId,
                spaceLevel = spaceLevel,
                spaceName = spaceOrderItem?.spaceName
            )

            // The bean records the holder's current adapter position and the item's ids, so the
            // report can be matched back to this row.
            val bean = CrmReportBean(
                type = "S001",
                communityId = offlineOrderBean?.communityId,
                communityName = offlineOrderBean?.communityName,
                itemPosition = holder.adapterPosition,
                orderType = item.orderId,
                detailType = item.spaceOrderItemId,
                crmStandardItemId = item.id,
                commonOrderDetailBean = offlineOrderBean,
                crmReportLocationBean = selectLocation,
                fromOrderDetail = false,
                forceInOffline = forceInOffline
            )
            // The bean is stored on the item after the report starts, so a rebind shows the
            // problem section and later taps do not start a second report.
            CrmReportHelper.report(bean)
            item.crmReportBean = bean
            binding.clProblemLayout.visibility = View.VISIBLE
        } else {
            binding.clProblemLayout.visibility = View.VISIBLE
        }
    }
}
