/*
 * Binds each completed inspection standard to a detail row and picks which sections to show from
 * the standard's result state. A passed standard shows its remark and a photo grid. A failed one
 * shows its remark block and a nested list of problem records built from refOrderDtoList. Every
 * row then shows or clears the standard's reference photos. checkOrder and forceInOffline are read
 * at bind time and handed to each nested problem adapter, so they must be set before rows are
 * bound or refreshed. offlineOrderBean is passed unchanged to every nested adapter.
 */
package com.taldabex.property.check.adapter

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.adapter.BaseDataBindingAdapter
import com.taldabex.commonlib.adapter.CommonImageAdapter
import com.taldabex.commonlib.bean.CheckOrder
import com.taldabex.commonlib.bean.CommonOrderDetailData
import com.taldabex.commonlib.bean.Standard
import com.taldabex.commonlib.order.adapter.OrderImageSpacingItemDecoration
import com.taldabex.commonlib.order.adapter.OrderProblemRecordAdapter
import com.taldabex.property.check.R
import com.taldabex.property.check.databinding.CheckItemStandardDetailBinding

import com.blankj.utilcode.util.StringUtils
import common.base.ui.util.TextWatcherFactory
import lib.base.ui.util.DisplayUtil

class CheckStandardDoneItemAdapter(
    list: MutableList<Standard>,
    private var offlineOrderBean: CommonOrderDetailData?
) :
    BaseDataBindingAdapter<Standard, CheckItemStandardDetailBinding>(list) {
    /**
     * Only communityId and communityName are read, and both go to the nested problem adapters;
     * when this is null, null values are passed.
     */
    var checkOrder: CheckOrder? = null
    /**
     * Changing this only affects rows bound afterwards, since it is copied into each nested
     * adapter at creation.
     */
    var forceInOffline =false
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.check_item_standard_detail
    }

    override fun onBindItem(
        binding: CheckItemStandardDetailBinding?,
        item: Standard,
        holder: RecyclerView.ViewHolder
    ) {
        // A null binding skips the whole row, leaving the recycled view showing its previous
        // content.
        if (binding != null) {
            binding.standard=item
            if (item.memo.isNullOrEmpty()) {
                binding.tvOrderDesc.visibility=View.GONE
            }else{
                binding.tvOrderDesc.visibility=View.VISIBLE
            }
            // A state other than 1 or 2 sets none of the icon, remark, photo or problem sections,
            // so they keep whatever a recycled view last showed.
            when (item.resultState) {
                1 -> {
                    binding.rvProblemList.visibility = View.GONE
                    binding.llProblemRemark.visibility = View.GONE
//                must- 是否合格 1合格 2不合格
                    binding.ivState.setImageResource(R.drawable.common_icon_qualified)
                    if (item.remark.isNullOrEmpty()) {
                        binding.llRemarkLayout.visibility = View.GONE
                    } else {
                        binding.llRemarkLayout.visibility = View.VISIBLE;
                        //非必要 1必填，2非必填
                        if (item.subsidiaryRule != null) {
                            // Only the exact string "1" adds the required mark, and any other
                            // value shows the plain label. If subsidiaryRule is null neither
                            // branch runs and the label keeps its earlier text.
                            if (item.subsidiaryRule!!.remarksState =="1") {
                                binding.tvRemarkTip.text =
                                    TextWatcherFactory.markRequired(StringUtils.getString(R.string.common_remark))
                            } else {
                                binding.tvRemarkTip.text = StringUtils.getString(R.string.common_remark)
                            }
                        }
                    }

                    //非必要 1必填，2非必填
                    var selectMedias = arrayListOf<LocalMedia>()
                    item.attachUrlList?.forEach {
                        selectMedias.add(LocalMedia().apply { path = it; })
                    }
                    // A non-null localMediaList replaces the list built from attachUrlList
                    // entirely; for example, two URLs plus an empty local list leave selectMedias
                    // empty and hide the photo section.
                    if (item.localMediaList != null) {
                        selectMedias = item.localMediaList!!
                    }
                    if (selectMedias.isEmpty()) {
                        binding.llPhotoLayout.visibility = View.GONE;
                    } else {
                        binding.llPhotoLayout.visibility = View.VISIBLE;
                        // A fresh three-column grid manager is set on every bind.
                        binding.rvPhotoList.layoutManager = GridLayoutManager(holder.itemView.context, 3)
                        // Recycled views keep their decorations, so only add the spacing once
                        if (binding.rvPhotoList.itemDecorationCount == 0) {
                            binding.rvPhotoList.addItemDecoration(OrderImageSpacingItemDecoration(3));
                        }
                        // A new adapter is built on each bind, replacing the one a recycled view
                        // carried.
                        binding.rvPhotoList.adapter = CommonImageAdapter(selectMedias, selectMedias.size, false)
                        if (item.subsidiaryRule != null) {
                            if (item.subsidiaryRule!!.picState =="1") {
                                binding.tvPhotoTip.text =
                                    TextWatcherFactory.markRequired(StringUtils.getString(R.string.common_photo))
                            } else {
                                binding.tvPhotoTip.text = StringUtils.getString(R.string.common_photo)
                            }
                        }
                    }
                }
                2 -> {
                    binding.ivState.setImageResource(R.drawable.common_icon_unqualified)
                    binding.llRemarkLayout.visibility = View.GONE;
                    binding.llPhotoLayout.visibility = View.GONE;
                    // In the failed state the problem remark block depends only on whether remark
                    // is non-empty.
                    binding.llProblemRemark.visibility =
                        if (item.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // When refOrderDtoList is null this block is skipped, so rvProblemList and
                    // topDividerLine keep their recycled visibility; state 1 hides rvProblemList
                    // but never touches topDividerLine.
                    item.refOrderDtoList?.also {list->
                        binding.rvProblemList.visibility = View.VISIBLE
                        binding.topDividerLine.visibility = View.VISIBLE
                        binding.rvProblemList.layoutManager = LinearLayoutManager(holder.itemView.context)
                        // A failed standard with a problem list must carry non-null orderId and
                        // checkOrderItemId, or binding throws here.
                        val orderProblemRecordAdapter=  OrderProblemRecordAdapter(7,item.orderId!!,item.checkOrderItemId!!,item.id,list,offlineOrderBean)
                        orderProblemRecordAdapter.setCommunityId(checkOrder?.communityId)
                        orderProblemRecordAdapter.setCommunityName(checkOrder?.communityName)
                        orderProblemRecordAdapter.setForceInOffline(forceInOffline)
                        binding.rvProblemList.adapter = orderProblemRecordAdapter
                    }
                }
            }
            // The detail photo area is filled when there are standard images, and emptied
            // otherwise.
            if (item.standardUrlList.isNullOrEmpty().not()) {

                // Each reference photo is shown at 103 dp, converted to pixels for the current
                // screen.
                TextWatcherFactory.showPhotos(holder.itemView.context,binding.llDetailPhoto,item.standardUrlList!!, DisplayUtil.dp2px(103))
            } else binding.llDetailPhoto.removeAllViews()

        }
    }
}
