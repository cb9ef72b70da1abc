/*
 * Binds each Standard inspection item to a row where the user marks it qualified or unqualified,
 * enters remarks and photos, and opens a problem report. onBindItem wires the judge radio group,
 * the two remark watchers and the report buttons on every bind. Choosing qualified applies the
 * item's subsidiaryRule through setCustomFieldLayout, while unqualified shows the problem section
 * through checkProblemVisibility. The report buttons call initReportData, which builds one
 * CrmReportBean per item from checkOrder, offlineOrderBean, forceInOffline and memoData, then pass
 * it to CrmReportHelper.report. The host must call setAdapterOrderData before any report tap,
 * because reading the lateinit offlineOrderBean earlier throws.
 */
package com.taldabex.property.check.adapter

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldabex.commonlib.adapter.BaseDataBindingAdapter
import com.taldabex.commonlib.adapter.CommonImageAdapter
import com.taldabex.commonlib.bean.CheckOrder
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.Standard
import com.taldabex.commonlib.order.bean.CrmEquipmentBean
import com.taldabex.commonlib.order.bean.CrmReportBean
import com.taldabex.commonlib.order.bean.CrmReportLocationBean
import com.taldabex.property.check.R
import com.taldabex.property.check.databinding.CheckItemStandardUndoneBinding
import com.taldabex.property.check.viewmodel.CheckStandardUndoneViewModel
import com.blankj.utilcode.util.StringUtils
import lib.common.core.router.nav.CrmReportHelper
import common.base.ui.util.TextWatcherFactory
import lib.base.ui.util.DisplayUtil

class CheckStandardUndoneItemAdapter(list: MutableList<Standard>) :
    BaseDataBindingAdapter<Standard, CheckItemStandardUndoneBinding>(list) {

    /**
     * Supplies the community, location, equipment and order-type fields of new reports; while it
     * is null, initReportData builds nothing.
     */
    var checkOrder: CheckOrder? = null

    /**
     * Copied into each report at the moment initReportData builds it.
     */
    var forceInOffline: Boolean = false

    private var showAlert: Boolean = false

    var viewModel: CheckStandardUndoneViewModel? = null

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.check_item_standard_undone
    }

    /**
     * Attached to every built report as commonOrderDetailBean.
     */
    private lateinit var offlineOrderBean:CommonOrderDetailData

    fun setAdapterOrderData(offlineOrderBean: CommonOrderDetailData) {
        this.offlineOrderBean = offlineOrderBean

    }

    fun setShowAlert(showAlert: Boolean) {
        this.showAlert = showAlert
    }

    /**
     * Listeners, watchers and visibility are set again on each bind because rows are recycled; the
     * user's input is written back into the Standard item (resultState, remark), so the list
     * itself holds the state.
     */
    override fun onBindItem(
        binding: CheckItemStandardUndoneBinding?,
        item: Standard,
        holder: RecyclerView.ViewHolder
    ) {
        if (binding != null) {

            binding.setStandard(item)

            // The description row shows only when memo has text.
            if (item.memo.isNullOrEmpty()) {
                binding.tvOrderDesc.setVisibility(View.GONE)

            } else {
                binding.tvOrderDesc.setVisibility(View.VISIBLE)

            }

            val standardUrlList = item.standardUrlList
            // Photos are added only for a non-empty list. For a null or empty list, llDetailPhoto
            // is emptied.
            if (standardUrlList != null && standardUrlList.isNotEmpty()) {
                TextWatcherFactory.showPhotos(
                    holder.itemView.context,
                    binding.llDetailPhoto,
                    item.standardUrlList!!,
                    DisplayUtil.dp2px(103)
                )
            } else binding.llDetailPhoto.removeAllViews()

            //判合结果
            binding.rgJudge.setOnCheckedChangeListener { radioGroup, checkedId ->
                val childCount = radioGroup.childCount
                // Every child's left drawable is reset, so exactly the checked child shows the
                // checked icon and all others show the unchecked one.
                for (j in 0 until childCount) {
                    if (radioGroup[j].id == checkedId) {
                        (radioGroup.getChildAt(j) as RadioButton).setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.checkbox_vector_drawable_checked, 0, 0, 0
                        );
                    } else {
                        (radioGroup.getChildAt(j) as RadioButton).setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.checkbox_vector_drawable_unchecked,
                            0,
                            0,
                            0
                        );
                    }
                }
                // The values written here are 1 for qualified and 2 for unqualified.
                if (checkedId == R.id.rb_qualified) {
                    binding.clProblemLayout.setVisibility(View.GONE)
                    binding.clProblemRemark.setVisibility(View.GONE)
                    item.resultState = 1

                    // Remark and photo sections reappear only through setCustomFieldLayout; with a
                    // null subsidiaryRule they stay hidden.
                    setCustomFieldLayout(binding, item, holder)
                } else if (checkedId == R.id.rb_unqualified) {
                    item.resultState = 2
                    binding.llRemarkLayout.setVisibility(View.GONE)
                    binding.llPhotoLayout.setVisibility(View.GONE)
                    binding.clProblemRemark.setVisibility(View.VISIBLE)

                    checkProblemVisibility(item, binding)

                }
            }
            // A recycled row drops the watchers of the item it showed before.
            var etRemark: EditText = binding.etRemark
            (etRemark.tag as? TextWatcher)?.let { etRemark.removeTextChangedListener(it) }
            // The watcher is kept in the view's tag so the next bind can remove it; the counter
            // shows length over 20, for example 7 characters gives "7/20".
            etRemark.tag = TextWatcherFactory.createTextWatcher {
                item.remark = it.toString()
                binding.tvInputCount.text = String.format("%d/20", it.length)
            }.also { etRemark.addTextChangedListener(it) }

            var etProblemRemark: EditText = binding.etProblemRemark
            (etProblemRemark.tag as? TextWatcher)?.let { etProblemRemark.removeTextChangedListener(it) }
            // Both watchers write item.remark, so whichever field was edited last decides the
            // saved remark.
            etProblemRemark.tag = TextWatcherFactory.createTextWatcher {
                item.remark = it.toString()
                binding.tvInputProblemCount.text = String.format("%d/140", it.length)
            }.also { etProblemRemark.addTextChangedListener(it) }

            // Runs on every bind, so the create button or the report summary shows according to
            // whether a report exists, whatever the radio state.
            checkProblemVisibility(item, binding)
            val crmReportBean: CrmReportBean? = item.crmReportBean
            // The report memo fills the problem remark only while remark is empty, so text the
            // user typed is not overwritten on rebind; because the watcher is already attached,
            // setText also updates the counter.
            crmReportBean?.let {
                binding.tvProblemDesc.setText(crmReportBean.memo)
                if (item.remark.isNullOrEmpty()) {
                    binding.etProblemRemark.setText(crmReportBean.memo)
                    item.remark = crmReportBean.memo
                }
            }

            binding.tvProblemCreate.setOnClickListener({

                // The position at tap time, not bind time, becomes the report's itemPosition.
                initReportData(item, holder.adapterPosition)

                // If checkOrder was null, initReportData built nothing and item.crmReportBean is
                // passed as it was.
                CrmReportHelper.report(item.crmReportBean)
            })

            binding.clProblemLayout.setOnClickListener({

                initReportData(item, holder.adapterPosition)

                CrmReportHelper.report(item.crmReportBean)
            })
        }
    }

    /**
     * Keeps exactly one of the create button and the report summary visible.
     */
    private fun checkProblemVisibility(item: Standard, binding: CheckItemStandardUndoneBinding) {
        if (item.crmReportBean == null) {
            binding.clProblemLayout.setVisibility(View.GONE)
            binding.tvProblemCreate.setVisibility(View.VISIBLE)
        } else {
            binding.tvProblemCreate.setVisibility(View.GONE)
            binding.clProblemLayout.setVisibility(View.VISIBLE)
        }
    }

    /**
     * A report is built only once per item; later changes to checkOrder, memoData or
     * forceInOffline do not reach an existing crmReportBean. item.orderId and
     * item.checkOrderItemId must be non-null, or the !! throws.
     */
    private fun initReportData(item: Standard, adapterPosition: Int) {
        if (item.crmReportBean == null) {
            checkOrder?.let {
                val crmReportItemBean = CrmReportBean(
                    "S004",
                    0,
                    itemPosition = adapterPosition,
                    communityId = checkOrder!!.communityId,
                    communityName = checkOrder!!.communityName,
                    null,
                    orderType = item.orderId!!,
                    detailType = item.checkOrderItemId!!,
                    crmStandardItemId = item.id,
                    commonOrderDetailBean = offlineOrderBean,
                    forceInOffline = forceInOffline
                )

                // Location details are attached only when the order has a space id.
                if (checkOrder!!.crmInformSpaceId != null) //如果绑定业务实体
                {
                    crmReportItemBean.crmReportLocationBean = CrmReportLocationBean(
                        isLookLocation = 1,
                        formattedAddress = checkOrder!!.crmInformAddress,
                        mappingCode = checkOrder!!.crmInformSpaceId,
                        customSpaceCode = checkOrder!!.crmInformSpaceCode
                    )

                }
                // Equipment details are attached only when the order has an equipment id, and
                // cannotChange is set so the report keeps it.
                if (checkOrder!!.crmEquipmentId != null)    //如果绑定设备
                {//不能更改设备
                    crmReportItemBean.crmEquipmentBean = CrmEquipmentBean(
                        mappingCode = checkOrder!!.crmEquipmentId,
                        equipmentName = checkOrder!!.crmEquipmentName,
                        locationMappingCode = checkOrder!!.crmEquipmentClsId,
                        locationName = checkOrder!!.crmEquipmentClsName,
                        cannotChange = true
                    )
                }

                crmReportItemBean.orderTypeId = checkOrder!!.crmOrderTypeId
                //工单类型名称
                crmReportItemBean.orderTypeName = checkOrder!!.crmOrderTypeName
                //工单子类型id
                crmReportItemBean.orderDetailTypeId = checkOrder!!.crmOrderDetailTypeId
                //工单子类型名称
                crmReportItemBean.orderDetailTypeName = checkOrder!!.crmOrderDetailTypeName


                //报事申请工单
                crmReportItemBean.autoRequestForm = true
                // The memo is a fixed prefix that embeds refOrderCode, followed by memoData, or by
                // nothing when memoData is null.
                crmReportItemBean.memo =
                    "【此工单为抽查不合格报事，被抽查工单号为" + checkOrder!!.refOrderCode + "】" + (memoData ?: "")
                item.crmReportBean = crmReportItemBean
            }
        }
    }

    /**
     * Read by initReportData, so it reaches only reports built after it is set.
     */
    var memoData: String? = null

    /**
     * Rule flags count as on only when equal to "1"; for example openRemarks "1" with remarksState
     * "0" shows the remark box without the required mark.
     */
    private fun setCustomFieldLayout(
        binding: CheckItemStandardUndoneBinding,
        item: Standard,
        holder: RecyclerView.ViewHolder
    ) {
        val subsidiaryRule = item.subsidiaryRule

        subsidiaryRule?.let {
            if (subsidiaryRule.openRemarks == "1") {
                binding.llRemarkLayout.setVisibility(View.VISIBLE)
            } else {
                binding.llRemarkLayout.setVisibility(View.GONE)
            }

            item.remarkRequired =
                subsidiaryRule.openRemarks == "1" && subsidiaryRule.remarksState == "1"

            item.photoRequired = subsidiaryRule.openPic == "1" && subsidiaryRule.picState == "1"

            if (item.remarkRequired) {
                binding.tvRemarkTip.text = TextWatcherFactory.markRequired(StringUtils.getString(R.string.common_remark))
            } else {
                binding.tvRemarkTip.text = StringUtils.getString(R.string.common_remark)
            }

            if (item.photoRequired) {
                binding.tvPhotoTip.text = TextWatcherFactory.markRequired(StringUtils.getString(R.string.common_photo))
            } else {
                binding.tvPhotoTip.text = StringUtils.getString(R.string.common_photo)
            }

            if (subsidiaryRule.openPic == "1") {
                binding.llPhotoLayout.setVisibility(View.VISIBLE)
                binding.rvPhotoList.layoutManager = GridLayoutManager(holder.itemView.context, 3)
                // A null list is replaced by a new one on the item, so the item's own list is what
                // the photo adapter receives.
                if (item.localMediaList.isNullOrEmpty()) {
                    item.localMediaList = ArrayList()
                }
                // The photo grid has three columns, and its adapter is rebuilt each time qualified
                // is chosen.
                binding.rvPhotoList.adapter =
                    CommonImageAdapter(
                        item.localMediaList!!,
                        item.editable,
                        subsidiaryRule.picMode,
                        subsidiaryRule.picNum,
                        true
                    )
            } else {
                binding.llPhotoLayout.setVisibility(View.GONE)
            }
        }

    }
}
